package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.IntSet;

/**
 * Spots close calls: an enemy car beside the player's car, less than CLOSE_DISTANCE away sideways
 * without touching it. Each enemy car counts once while it stays beside the player.
 */
public class CarCloser {
    private static final float CLOSE_DISTANCE = 1.5f;

    private final BoundingBox player = new BoundingBox();
    private final BoundingBox enemy = new BoundingBox();
    private final IntSet counted = new IntSet();

    /** True on the frame an enemy car first comes close beside the player. */
    public boolean closerCar() {
        Collider.place(0, player);
        boolean closeCall = false;
        for (int n : Collider.ENEMY_CARS) {
            Collider.place(n, enemy);
            if (player.min.z > enemy.max.z || enemy.min.z > player.max.z) {
                counted.remove(n);
                continue;
            }
            float gap = Math.max(enemy.min.x - player.max.x, player.min.x - enemy.max.x);
            if (gap > 0 && gap < CLOSE_DISTANCE && counted.add(n)) {
                closeCall = true;
            }
        }
        return closeCall;
    }
}

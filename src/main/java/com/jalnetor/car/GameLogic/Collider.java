package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.jalnetor.car.Constants.GameContants;

/**
 * Tells when cars meet. The boxes in GameContants are in model space, so each is placed at its
 * car's position before two are compared. Car 0 is the player's; the enemy cars keep their
 * numbers from GameContants.
 */
public class Collider {
    static final int[] ENEMY_CARS = {1, 11, 2, 21, 3, 4};

    private final BoundingBox car = new BoundingBox();
    private final BoundingBox other = new BoundingBox();
    private boolean crashed = false;

    /**
     * True from the frame the player's car meets an enemy car on: the crash ends the game, even
     * when the car coasts on past the enemy.
     */
    public boolean onCollisionEnter() {
        if (!crashed) {
            crashed = meetsEnemyCar(0);
        }
        return crashed;
    }

    /** True while enemy car n meets another enemy car. */
    public boolean checkEnemyCarsCollision(int n) {
        return meetsEnemyCar(n);
    }

    private boolean meetsEnemyCar(int n) {
        place(n, car);
        for (int enemy : ENEMY_CARS) {
            if (enemy != n && car.intersects(place(enemy, other))) {
                return true;
            }
        }
        return false;
    }

    /** Sets out to car n's box placed at its position. */
    static BoundingBox place(int n, BoundingBox out) {
        BoundingBox box;
        Vector3 position;
        switch (n) {
            case 0: box = GameContants.PLAYER_BOUNDBOX; position = GameContants.PLAYER_POSITION; break;
            case 1: box = GameContants.ENEMY_1_BOUNDBOX; position = GameContants.ENEMY_1_POSITION; break;
            case 11: box = GameContants.ENEMY_11_BOUNDBOX; position = GameContants.ENEMY_11_POSITION; break;
            case 2: box = GameContants.ENEMY_2_BOUNDBOX; position = GameContants.ENEMY_2_POSITION; break;
            case 21: box = GameContants.ENEMY_21_BOUNDBOX; position = GameContants.ENEMY_21_POSITION; break;
            case 3: box = GameContants.ENEMY_3_BOUNDBOX; position = GameContants.ENEMY_3_POSITION; break;
            case 4: box = GameContants.ENEMY_4_BOUNDBOX; position = GameContants.ENEMY_4_POSITION; break;
            default: throw new IllegalArgumentException("No car " + n);
        }
        out.min.set(box.min).add(position);
        out.max.set(box.max).add(position);
        out.update();
        return out;
    }
}

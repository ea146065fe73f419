/*
 * Tries the collision, close-call and recycling rules against the static boxes and positions in
 * GameContants. Every test changes that shared state, so carsApart resets it before each one;
 * LogicHelper's two static checks run without any scene.
 */
package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.jalnetor.car.Constants.GameContants.*;
import static org.junit.jupiter.api.Assertions.*;

/** The collision and close-call rules on cars 3.1 wide and 6 long, as the placeholder models are. */
class CollisionRulesTest {

    @BeforeEach
    void carsApart() {
        BoundingBox[] boxes = {PLAYER_BOUNDBOX, ENEMY_1_BOUNDBOX, ENEMY_11_BOUNDBOX, ENEMY_2_BOUNDBOX, ENEMY_21_BOUNDBOX,
                ENEMY_3_BOUNDBOX, ENEMY_4_BOUNDBOX};
        // Cars overlap once their centres come closer than 3.1 in x and 6 in z.
        for (BoundingBox box : boxes) box.set(new Vector3(-1.55f, 0, -3), new Vector3(1.55f, 2, 3));
        Vector3[] positions = {PLAYER_POSITION, ENEMY_1_POSITION, ENEMY_11_POSITION, ENEMY_2_POSITION, ENEMY_21_POSITION,
                ENEMY_3_POSITION, ENEMY_4_POSITION};
        // The player at z 0 and the others 100 apart towards negative z, so no two start side by
        // side.
        for (int i = 0; i < positions.length; i++) positions[i].set(0, 0, -100 * i);
    }

    @Test
    void meetingAnEnemyCarEndsTheGameEvenOnceApartAgain() {
        Collider collider = new Collider();
        // Facing edges at 1.55 and 1.65 leave a gap of 0.1; at x 3 the boxes overlap by 0.1.
        ENEMY_4_POSITION.set(3.2f, 0, 5);
        assertFalse(collider.onCollisionEnter());
        ENEMY_4_POSITION.set(3f, 0, 5);
        assertTrue(collider.onCollisionEnter());
        // Far off now, yet the crash stays latched; only a new Collider starts clear.
        ENEMY_4_POSITION.set(3f, 0, -50);
        assertTrue(collider.onCollisionEnter());
        assertFalse(new Collider().onCollisionEnter());
    }

    @Test
    void enemyCarsMeetOtherEnemyCarsOnly() {
        Collider collider = new Collider();
        // The two cars are 5.9 apart in z, under one car length, so they meet; car 1 is 100 away.
        ENEMY_21_POSITION.set(ENEMY_2_POSITION).add(1, 0, 5.9f);
        assertTrue(collider.checkEnemyCarsCollision(21));
        assertTrue(collider.checkEnemyCarsCollision(2));
        assertFalse(collider.checkEnemyCarsCollision(1));
        ENEMY_21_POSITION.z += 0.2f;
        assertFalse(collider.checkEnemyCarsCollision(21));
        // The player's car is no enemy car.
        ENEMY_3_POSITION.set(PLAYER_POSITION);
        assertFalse(collider.checkEnemyCarsCollision(3));
    }

    @Test
    void aCloseCallCountsOnceAPass() {
        CarCloser closer = new CarCloser();
        // The gap from 1.55 to 2.55 is 1.0, under 1.5: one close call, and none again while it
        // stays beside.
        ENEMY_3_POSITION.set(4.1f, 0, 2);
        assertTrue(closer.closerCar());
        assertFalse(closer.closerCar());
        // Its end at -3.1 lies past the player's -3, so it is forgotten and may count again.
        ENEMY_3_POSITION.set(4.1f, 0, -6.1f);
        assertFalse(closer.closerCar());
        ENEMY_3_POSITION.set(-4.1f, 0, 0);
        assertTrue(closer.closerCar());
    }

    @Test
    void touchingOrDistantCarsAreNoCloseCall() {
        CarCloser closer = new CarCloser();
        // Gaps of -0.1 (overlapping), 1.6 and 1.4: only the last is above 0 and under 1.5.
        ENEMY_3_POSITION.set(3f, 0, 0);
        assertFalse(closer.closerCar());
        ENEMY_3_POSITION.set(4.7f, 0, 0);
        assertFalse(closer.closerCar());
        ENEMY_3_POSITION.set(4.5f, 0, 0);
        assertTrue(closer.closerCar());
    }

    @Test
    void enemyCarsComeBackOnceBehindAndRoadPiecesOnceLeft() {
        PLAYER_POSITION.set(0, 0, 0);
        assertFalse(LogicHelper.isBehindPlayer(new Vector3(0, 0, 20)));
        assertTrue(LogicHelper.isBehindPlayer(new Vector3(0, 0, 20.1f)));
        assertFalse(LogicHelper.isBehindPlayer(new Vector3(0, 0, -5)));

        // Depth 46.5, so the piece counts as passed once its z exceeds 93.
        BoundingBox piece = new BoundingBox(new Vector3(-30, 0, -23.25f), new Vector3(30, 0, 23.25f));
        assertFalse(LogicHelper.hasPassed(new Vector3(0, 0, 93), piece));
        assertTrue(LogicHelper.hasPassed(new Vector3(0, 0, 93.1f), piece));
    }
}

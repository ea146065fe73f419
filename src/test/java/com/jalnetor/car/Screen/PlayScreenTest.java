/*
 * Runs level 1 of the game frame by frame. Before each test a new PlayScreen is opened and its
 * camera taken, and render is then called with chosen frame times. The tests check forward motion
 * and HUD labels, the growth of speed, score and points, the recycling of road, lights and enemy
 * cars, steering by touch, turbo and the close-call bonus. Movement scales with the frame time, so
 * very small deltas are used where frames are counted and larger ones where distance is measured.
 * pixel reads the drawn colour at a point near the player.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.jalnetor.car.GameLogic.GameObjects;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static com.jalnetor.car.Constants.GameContants.*;
import static com.jalnetor.car.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

class PlayScreenTest {
    private PlayScreen play;
    private PerspectiveCamera camera;

    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    @BeforeEach
    void openLevelOne() {
        // A level is opened before every test, so each one starts from fresh positions and speed.
        play = (PlayScreen) openLevel(1);
        camera = field(play, "camera");
    }

    private GameObjects gameObjects() {
        return field(field(play, "logic"), "gameObjects");
    }

    private String text(String button) {
        return ((TextButton) field(play, button)).getText().toString();
    }

    private int time() {
        return field(play, "time");
    }

    /**
     * Roll of the player model in degrees; steering sets it to about ±3.
     */
    private float roll() {
        return gameObjects().getPlayer().transform.getRotation(new Quaternion()).getRoll();
    }

    private int pixel(Pixmap frame, float x, float y, float z) {
        // Projects a point offset from the player to screen coordinates and reads the RGBA8888
        // colour there.
        Vector3 point = camera.project(new Vector3(PLAYER_POSITION).add(x, y, z));
        return frame.getPixel((int) point.x, (int) point.y);
    }

    @Test
    void theCarAndTheCameraDriveForwardAmongTheEnemyCars() {
        run(() -> {
            // A 0.5 s frame must move the player and the camera back in z by half of GAME_SPEED,
            // for example 30 at speed 60.
            float player = PLAYER_POSITION.z, view = camera.position.z;
            // Car 21 is the one translateAllCars leaves standing.
            List<Vector3> enemies = List.of(ENEMY_1_POSITION, ENEMY_11_POSITION, ENEMY_2_POSITION, ENEMY_3_POSITION,
                    ENEMY_4_POSITION);
            float[] enemiesBefore = new float[5];
            for (int i = 0; i < 5; i++) enemiesBefore[i] = enemies.get(i).z;
            play.render(0.5f);
            assertEquals(player - 0.5f * GAME_SPEED, PLAYER_POSITION.z, 1e-3);
            assertEquals(view - 0.5f * GAME_SPEED, camera.position.z, 1e-3);
            // Every listed enemy moves forward too, to smaller z.
            for (int i = 0; i < 5; i++) assertTrue(enemies.get(i).z < enemiesBefore[i], "enemy car " + i);

            // The car is drawn where the camera sees it, and casts its shadow ahead to the left.
            play.render(0.0001f);
            Pixmap frame = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            // Samples the roof 1.9 above the car and two road points 3.3 ahead, 1.9 to the left
            // and to the right.
            int roof = pixel(frame, 0, 1.9f, 0), shadow = pixel(frame, -1.9f, 0, -3.3f), road = pixel(frame, 1.9f, 0, -3.3f);
            // The roof's red byte must be more than twice its green byte, so the roof is drawn
            // red.
            assertTrue((roof >>> 24) > 2 * (roof >>> 16 & 0xff), Integer.toHexString(roof));
            // The left road point must be at least 20 darker in red than the right one, which is
            // the shadow.
            assertTrue((shadow >>> 24) < (road >>> 24) - 20, Integer.toHexString(shadow) + " " + Integer.toHexString(road));
        });
        // HUD after these frames: a points label, 60KMH, and a time still under ten seconds.
        assertTrue(text("pointButton").startsWith("Points : "));
        assertEquals("60KMH", text("speedButton"));
        assertTrue(text("timeButton").startsWith("TIME: 00:0"), text("timeButton"));
    }

    @Test
    void speedScoreAndPointsRiseWithTheFramesAndTheCheerRises() {
        List<String> cheers = Arrays.asList((String[]) field(play, "greatJob"));
        run(() -> {
            float cheerY = 0;
            // Tiny frames run until the time counter reaches 300, so the values afterwards depend
            // on frame count and not on elapsed time.
            while (time() < 300) {
                play.render(0.0001f);
                if (time() == 180) {
                    // At count 180 a cheer from greatJob is shown, and on the next count it has
                    // moved up by 10.
                    assertTrue(cheers.contains(text("rendomTextButton")), text("rendomTextButton"));
                    cheerY = ((TextButton) field(play, "rendomTextButton")).getY();
                } else if (time() == 181) {
                    assertEquals(cheerY + 10, ((TextButton) field(play, "rendomTextButton")).getY());
                }
            }
        });
        // After 300 counts the speed has gone from 60 to 70, the score is 10 and the points are 3.
        assertEquals(70, GAME_SPEED);
        assertEquals(10, (int) field(play, "FINALSCORE"));
        assertEquals(3, GAME_POINTS);
        assertEquals("Points : 3", text("pointButton"));
    }

    @Test
    void theRoadTheLightsAndTheEnemyCarsKeepComing() {
        run(() -> {
            boolean respawned = false;
            // Up to 400 frames of 0.05 s run until car 2's z is more than 250 below the player's,
            // meaning it has been put back far ahead. In the frame before that, it must have been
            // behind the player, at larger z.
            for (int step = 0; step < 400 && !respawned; step++) {
                float car = ENEMY_2_POSITION.z, player = PLAYER_POSITION.z;
                play.render(0.05f);
                respawned = ENEMY_2_POSITION.z < PLAYER_POSITION.z - 250;
                if (respawned) assertTrue(car > player, "car 2 came back before the player passed it");
            }
            assertTrue(respawned, "car 2 was never put back ahead");
        });
        // Both pieces have leapfrogged, end to end, and the road goes on ahead of the car.
        float depth = ENVIORNMENT_1_BOUNDBOX.getDepth();
        // The two road pieces end up one depth plus 94 apart, and the nearer one still reaches
        // ahead of the car.
        assertEquals(depth + 94, Math.abs(ENVIORNMENT_1_POSITION.z - ENVIORNMENT_2_POSITION.z), 1e-3);
        assertTrue(Math.min(ENVIORNMENT_1_POSITION.z, ENVIORNMENT_2_POSITION.z) - 1.5f * depth < PLAYER_POSITION.z - depth);
        // The street lights sit at a negative multiple of 350, and the car has not gone past them
        // by more than two light depths.
        assertTrue(STREET_LIGHTS_POSITION.z <= -350 && STREET_LIGHTS_POSITION.z % 350 == 0);
        assertTrue(PLAYER_POSITION.z > STREET_LIGHTS_POSITION.z - 2 * STREETLIGHTBOUNDINGBOX.getDepth());
    }

    @Test
    void holdingALeftOrRightHalfSteersTheCarWithItsTilt() {
        run(() -> {
            // Holding the left quarter steers left. One 0.05 s frame moves the car 1.5 and the
            // camera 0.5 in x, and rolls the car to −3.
            touch(true, Gdx.graphics.getWidth() / 4f);
            float x = PLAYER_POSITION.x, view = camera.position.x;
            play.render(0.05f);
            assertEquals(x - 1.5f, PLAYER_POSITION.x, 1e-3);
            assertEquals(view - 0.5f, camera.position.x, 1e-3);
            assertEquals(-3, roll(), 0.01);
            for (int step = 0; step < 20; step++) play.render(0.05f);
            // After 20 more frames x is at or below −10 but above −11.5, so the steering stops
            // near −10.
            assertTrue(PLAYER_POSITION.x <= -10 && PLAYER_POSITION.x > -11.5f, "x " + PLAYER_POSITION.x);

            // After release, the next frame leaves x unchanged and the roll returns to 0.
            touch(false, Gdx.graphics.getWidth() / 4f);
            x = PLAYER_POSITION.x;
            play.render(0.05f);
            assertEquals(x, PLAYER_POSITION.x);
            assertEquals(0, roll(), 0.01);

            // The right quarter mirrors this: +1.5 in x and a roll of 3.
            touch(true, Gdx.graphics.getWidth() * 0.75f);
            play.render(0.05f);
            assertEquals(x + 1.5f, PLAYER_POSITION.x, 1e-3);
            assertEquals(3, roll(), 0.01);
            touch(false, Gdx.graphics.getWidth() * 0.75f);
        });
    }

    @Test
    void aLongPressGivesTurboUntilRelease() {
        Music turbo = field(field(play, "sounds"), "turbo");
        // Holding the touch until isLongPress is set starts turbo.
        run(() -> touch(true, Gdx.graphics.getWidth() / 4f));
        waitFor(() -> isLongPress, 5);
        run(() -> {
            float player = PLAYER_POSITION.z;
            play.render(0.05f);
            // In turbo a 0.05 s frame moves the car 7, that is, speed 140 (7 / 0.05).
            assertEquals(player - 7, PLAYER_POSITION.z, 1e-3);
            assertTrue(turbo.isPlaying());
            // 150 tiny frames raise the label to 200KMH.
            for (int step = 0; step < 150; step++) play.render(0.0001f);
            assertEquals("200KMH", text("speedButton"));

            // Release clears isLongPress at once. The next frame stops the turbo music and the
            // label drops one step to 199KMH, later frames move by GAME_SPEED again, and 150 tiny
            // frames bring the label back to 60KMH.
            touch(false, Gdx.graphics.getWidth() / 4f);
            assertFalse(isLongPress);
            play.render(0.0001f);
            assertFalse(turbo.isPlaying());
            assertEquals("199KMH", text("speedButton"));
            player = PLAYER_POSITION.z;
            play.render(0.05f);
            assertEquals(player - 0.05f * GAME_SPEED, PLAYER_POSITION.z, 1e-3);
            for (int step = 0; step < 150; step++) play.render(0.0001f);
            assertEquals("60KMH", text("speedButton"));
        });
    }

    @Test
    void aCloseCallShowsItselfAndAddsTenPoints() {
        run(() -> {
            ModelInstance car = gameObjects().getEnemy3();
            // Enemy 3 is put 4.1 to the right at the player's z, in both the model and
            // ENEMY_3_POSITION.
            car.transform.setToTranslation(PLAYER_POSITION.x + 4.1f, 0, PLAYER_POSITION.z);
            car.transform.getTranslation(ENEMY_3_POSITION);
            int points = GAME_POINTS;
            play.render(0.0001f);
            assertEquals("Close call! +10", text("closerTextButton"));
            assertEquals(points + 10, GAME_POINTS);
            // A second frame with the car still alongside adds nothing, so the bonus is counted
            // once per pass.
            play.render(0.0001f);
            assertEquals(points + 10, GAME_POINTS);
        });
    }
}

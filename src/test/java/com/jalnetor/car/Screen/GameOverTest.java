/*
 * Drives the crash and end-of-game flow of a running game. Each test opens a level and puts enemy
 * car 1 on the player's car, so the next rendered frame is a crash, then checks sounds, motion,
 * saved preferences, toasts and the final dialog. crashOn sets the saved level, points and score
 * before that frame. finalDialog waits for the screen's game-over flag and then reads the newest
 * stage actor, so it belongs after a crash. All tests share one game and its static constants, so
 * each one sets the values it checks.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.jalnetor.car.GameLogic.GameObjects;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.jalnetor.car.Constants.GameContants.*;
import static com.jalnetor.car.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

class GameOverTest {
    /**
     * The unlock toast is matched with equals, so this text must agree with the game's character
     * for character, spaces included.
     */
    private static final String UNLOCKED = "Congrats you have  unlock next level";

    @BeforeAll
    static void startGame() throws Exception {
        // The game is started once for the whole class, so the tests share its screens, sounds and
        // saved preferences.
        start();
    }

    /**
     * Goes through the screen's logic field to its gameObjects, because the tests move car models
     * directly.
     */
    private static GameObjects gameObjects(PlayScreen play) {
        return field(field(play, "logic"), "gameObjects");
    }

    /** Opens the level and puts enemy car 1 on the player's car, which crashes on the next frame. */
    private static PlayScreen crashOn(int level, int points, int score) {
        // The saved level only rises here: for example, level 2 with a save of 3 keeps 3, while
        // level 3 with a save of 1 writes 3, so the level can be opened.
        run(() -> cbManager.saveLevelNumber(Math.max(level, cbManager.getLevelNumber())));
        PlayScreen play = (PlayScreen) openLevel(level);
        // Points, score and the crash set-up share one block before any frame renders, so the
        // crash frame already sees the chosen points and score.
        run(() -> {
            GAME_POINTS = points;
            setField(play, "FINALSCORE", score);
            putEnemyCarOnThePlayer(play);
        });
        return play;
    }

    private static void putEnemyCarOnThePlayer(PlayScreen play) {
        ModelInstance enemy = gameObjects(play).getEnemy1();
        // Moving the model alone would leave ENEMY_1_POSITION at the old spot, so the new
        // translation is copied back into the shared vector.
        enemy.transform.setToTranslation(PLAYER_POSITION);
        enemy.transform.getTranslation(ENEMY_1_POSITION);
    }

    private static Dialog finalDialog(PlayScreen play) {
        // The dialog is taken as the last actor on the stage, which holds only once isGameOverDraw
        // has been set.
        waitFor(() -> (Boolean) field(play, "isGameOverDraw"), 60);
        Stage stage = field(play, "stage");
        return get(() -> (Dialog) stage.getActors().peek());
    }

    private static String text(Dialog dialog) {
        // The message is read as the first child of the content table, cast to a Label.
        return get(() -> ((Label) dialog.getContentTable().getChildren().first()).getText().toString());
    }

    private static Actor button(Dialog dialog, int index) {
        // Order in the button table as used below: 0 restarts, 1 goes to the menu, 2 rates.
        return dialog.getButtonTable().getChildren().get(index);
    }

    @Test
    void aCrashStopsTheCarSoundsPlaysTheCrashOnceAndTheCarCoastsToAStop() throws Exception {
        PlayScreen play = (PlayScreen) openLevel(1);
        Object sounds = field(play, "sounds");
        Music engine = field(sounds, "engine"), turbo = field(sounds, "turbo"), crash = field(sounds, "crash");
        PerspectiveCamera camera = field(play, "camera");
        // A long press puts the car in turbo, so both engine and turbo music are playing and the
        // crash can be seen to stop both.
        run(() -> isLongPress = true);
        waitFor(() -> engine.isPlaying() && turbo.isPlaying(), 10);
        run(() -> {
            putEnemyCarOnThePlayer(play);
            // The z of the player and of the camera are taken before the crash frame, so the slide
            // can be measured against them.
            float player = PLAYER_POSITION.z, view = camera.position.z;
            play.render(0.016f);
            assertFalse(engine.isPlaying() || turbo.isPlaying());
            assertTrue(crash.isPlaying());
            // After 40 more frames at 16 ms, speed is at or below zero, the car has moved more
            // than 10 back, the camera moved by the same amount within 0.001, and the yaw is more
            // than 1 away from zero.
            for (int frame = 0; frame < 40; frame++) play.render(0.016f);
            assertTrue(GAME_SPEED <= 0);
            assertTrue(PLAYER_POSITION.z < player - 10);
            assertEquals(PLAYER_POSITION.z - player, camera.position.z - view, 1e-3);
            assertNotEquals(0, gameObjects(play).getPlayer().transform.getRotation(new Quaternion()).getYaw(), 1);
            // isLongPress is reset so that later tests do not start in turbo.
            isLongPress = false;
        });
        // After a second, the crash sound must have ended rather than looping.
        Thread.sleep(1000);
        assertFalse(get(crash::isPlaying));
    }

    @Test
    void aHigherScoreBecomesTheHighScoreAndIsKept() {
        // With 20 saved, a score of 25 replaces it and a later 10 does not, so both dialogs and
        // the stored highScore show 25.
        run(() -> cbManager.saveHighScore(20));
        assertTrue(text(finalDialog(crashOn(1, 0, 25))).contains("High Score: 25"));
        assertTrue(text(finalDialog(crashOn(1, 0, 10))).contains("High Score: 25"));
        assertEquals(25, savedPreferences().getInteger("highScore"));

        // The menu's high-score dialog reads the same stored value.
        Screen menu = loadedMenu();
        Stage stage = field(menu, "stage");
        pressHighScore(stage);
        frames(2);
        assertEquals("High Score: 25", text(get(() -> (Dialog) stage.getActors().peek())));
    }

    @Test
    void enoughPointsUnlockTheNextLevelOnce() {
        // Each case is {level played, points at the crash, expected saved level}. Points of 100 on
        // level 1, 150 on level 2 and 200 on level 3 unlock the next level, one point fewer does
        // not, and 999 on level 4 stays at 4.
        int[][] cases = {{1, 99, 1}, {1, 100, 2}, {2, 149, 2}, {2, 150, 3}, {3, 199, 3}, {3, 200, 4}, {4, 999, 4}};
        for (int[] c : cases) {
            run(() -> cbManager.saveLevelNumber(c[0]));
            // Toasts are cleared per case, so the unlock count covers this crash only.
            toasts.clear();
            PlayScreen play = crashOn(c[0], c[1], 0);
            // The saved level is read only after the crash sound flag is set and two more frames
            // have run.
            waitFor(() -> (Boolean) field(play, "isCrashSoundPlayed"), 10);
            frames(2);
            String level = "level " + c[0] + " with " + c[1] + " points";
            assertEquals(c[2], savedPreferences().getInteger("levelNumber"), level);
            // Exactly one unlock toast when the level went up, and none otherwise.
            assertEquals(c[2] > c[0] ? 1 : 0, toasts.stream().filter(UNLOCKED::equals).count(), level);
        }
    }

    @Test
    void anUnlockedLevelOpensFromTheMenu() {
        run(() -> cbManager.saveLevelNumber(1));
        // Scoring 100 on level 1 unlocks level 2; dialog button 1 leads back to the menu.
        click(button(finalDialog(crashOn(1, 100, 0)), 1));
        Screen menu = screen();
        assertInstanceOf(MenuScreen.class, menu);
        // The panels respond only after loading, so the test waits for showLoading to clear.
        waitFor(() -> !(Boolean) field(menu, "showLoading"), 60);
        click(field(menu, "rightButton"));
        frames(2);
        click(field(menu, "levelImage2"));
        assertInstanceOf(PlayScreen.class, screen());
        assertEquals(2, LEVEL_NUMBER);
    }

    @Test
    void theScoreAndPointsCountUpThenTheDialogShowsWithThreeButtons() {
        // The screen's counted values iFINALSCORE and iGAMEPOINTS must climb to the score 7 and
        // points 5 set here before the dialog appears.
        PlayScreen play = crashOn(1, 5, 7);
        Music count = field(field(play, "sounds"), "count");
        // The count sound is awaited only once speed is at or below zero, that is, after the car
        // has stopped.
        waitFor(() -> GAME_SPEED <= 0 && count.isPlaying(), 30);
        Dialog dialog = finalDialog(play);
        assertEquals(7, (int) field(play, "iFINALSCORE"));
        assertEquals(5, (int) field(play, "iGAMEPOINTS"));
        String text = text(dialog);
        assertTrue(text.contains("Time Played: ") && text.contains("Score : 7") && text.contains("Point: 5"), text);
        assertEquals(3, dialog.getButtonTable().getChildren().size);
        // The dialog fades in, and its alpha must reach exactly 1 within the wait.
        waitFor(() -> dialog.getColor().a == 1, 5);
    }

    @Test
    void restartMenuAndRateDoWhatTheySay() {
        PlayScreen first = (PlayScreen) openLevel(1);
        // The player holds the right half in turbo through the crash; the release reaches the dialog.
        run(() -> touch(true, Gdx.graphics.getWidth() * 0.75f));
        waitFor(() -> isLongPress, 5);
        run(() -> {
            GAME_POINTS = 3;
            // Turbo is still held as the car is hit, and 3 points are on the board.
            putEnemyCarOnThePlayer(first);
        });
        Dialog over = finalDialog(first);
        run(() -> touch(false, Gdx.graphics.getWidth() * 0.75f));
        // Restart must build a new PlayScreen with speed 60 and points 0. After 30 frames the car
        // must still be at x 0 and the speed label must read 60KMH.
        click(button(over, 0));
        Screen restarted = screen();
        assertInstanceOf(PlayScreen.class, restarted);
        assertNotSame(first, restarted);
        assertEquals(60, GAME_SPEED);
        assertEquals(0, GAME_POINTS);
        frames(30);
        assertEquals(0, get(() -> PLAYER_POSITION.x));
        assertEquals("60KMH", get(() -> ((TextButton) field(restarted, "speedButton")).getText().toString()));

        // A second game over checks that rate records the store link and that the menu button then
        // returns to a MenuScreen.
        Dialog dialog = finalDialog(crashOn(1, 0, 0));
        click(button(dialog, 2));
        assertTrue(openedUris.contains("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        click(button(dialog, 1));
        assertInstanceOf(MenuScreen.class, screen());
    }
}

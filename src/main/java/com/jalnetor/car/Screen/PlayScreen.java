/*
 * Runs one round of a 3D driving game and its heads-up display. show() resets the shared
 * GameContants values, builds the sound, collision, close-call and logic helpers, and places the
 * HUD buttons on the stage. It must run before render(), which uses those objects. Each render()
 * call draws a shadow pass and the environment. While no collision is reported, it moves the
 * player, enemy cars, street lights and camera, counts frames to raise speed and points, and
 * refreshes the HUD. After a collision it saves the high score, may unlock the next level through
 * cbManager, and finally shows a dialog with the score counted up.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.car.BaseScreen.Screen3D;
import com.jalnetor.car.Constants.GameContants;
import com.jalnetor.car.GameLogic.CarCloser;
import com.jalnetor.car.GameLogic.Collider;
import com.jalnetor.car.GameLogic.GameSounds;
import com.jalnetor.car.GameLogic.LogicHelper;
import com.jalnetor.car.Intermediate.CBManager;
import com.jalnetor.car.Manager.ScreenManager;
import com.jalnetor.car.JalneTorGame;
import com.jalnetor.car.Utils.DialogueBox;
import com.jalnetor.car.Utils.utils;

/**
 * This class is used to show the Game elements and UI
 *
 */

public class PlayScreen extends Screen3D {

    // game elements
    private LogicHelper logic;
    private GameSounds sounds;
    private Collider collider;
    private CarCloser carCloser;
    private DialogueBox dialogueBox;
    /**
     * Becomes true once the counted-up score and points reach their final values, which stops
     * further game-over dialogs from being built.
     */
    private boolean isGameOverDraw = false;
    /**
     * Guards the one-time crash work: stopping sounds, playing the crash sound and checking for a
     * level unlock.
     */
    private boolean isCrashSoundPlayed = false;

    //stores the speed of the car
    private int BASE_SPEED = 60;
    /**
     * Only the speed shown on the HUD, not the movement speed; it starts at BASE_SPEED and is kept
     * between 60 and 200 by render().
     */
    private int BOST_SPEED = BASE_SPEED;
    /**
     * FINALSCORE grows only when the game speed rises. iFINALSCORE and iGAMEPOINTS count up one
     * per frame toward the final values on the game-over screen.
     */
    private int FINALSCORE = 0, iFINALSCORE = 0, iGAMEPOINTS = 0;
    /**
     * Points a level needs for the next unlock, used only in the opening toast; it stays 0 when
     * LEVEL_NUMBER is outside 1 to 3.
     */
    int PointsNeeded = 0;

    //counts the drawing operations
    private int time = 0, textPosition = 0;
    /**
     * Written by both moveRendomString and scaleCloserText, so the two animations share this
     * scale.
     */
    private float rendomFontScale = 2f;
    private float rendomFontScaleClosetText = 2;
    /**
     * Frames since the last close-call text appeared; -1 means none has appeared yet.
     */
    private int ShowingCloserTextCount = -1;
    private boolean isShowingCloserText = false;
    private boolean isShowing = false;
    private String[] greatJob = {"Perfect !!", "Amazing !!", "Nice Driving !!", "Wooohooooo!", "Awesome Possum !!"};
    private Color[] colors = new Color[]{Color.GOLD,
            Color.RED,
            Color.CORAL,
            Color.BROWN,
            Color.FIREBRICK,
            Color.MAROON};

    // UI Elements
    TextButton pointButton, rendomTextButton, closerTextButton, speedButton, timeButton;
    TextButton.TextButtonStyle textButtonStyle;
    private String TextForMenu = "";
    float accelerometerX,add;
    /**
     * Seconds of active play, summed from frame deltas.
     */
    float totalTime = 0;
    private CBManager cbManager;
    /**
     * Counts render calls so that the opening toast is shown only on the first frame.
     */
    private int pointCOunt=0;
    private BitmapFont bfont;


    /**
     * cbManager supplies the high score and handles saving scores and level numbers and showing
     * toasts.
     */
    public PlayScreen(CBManager cbManager){
        this.cbManager = cbManager;
    }

    @Override
    public void show() {
        super.show();
        // GameContants fields are static and outlive a previous round, so speed, points, position
        // and the long-press flag are reset before a new round starts.
        GameContants.GAME_SPEED = 60;
        GameContants.GAME_POINTS = 0;
        GameContants.POSITION = "";
        GameContants.isLongPress = false;


        //initialize the elements
        sounds = new GameSounds();
        collider = new Collider();
        carCloser = new CarCloser();
        // The logic helper draws with the batches and lights inherited from Screen3D and shares
        // the same sounds and collider objects used here.
        logic = new LogicHelper(modelBatch, lights, shadowBatch, sounds, collider);

        // initialize the position of the rendom string
        textPosition = Gdx.graphics.getHeight() / 2;
        // The time reads minutes:seconds:milliseconds. When totalTime is 0, the float remainder by
        // zero gives NaN, which the int cast turns into 0.
        TextForMenu = "Time Played: " + ((int) totalTime / 60 < 10 ? ("0" + (int) totalTime / 60) : ((int) totalTime / 60)) + ":" + ((int) totalTime % 60 < 10 ? ("0" + (int) totalTime % 60) : ((int) totalTime % 60)) + ":" + ((int) (totalTime % (int) totalTime * 1000
        )) + "\nScore : " + FINALSCORE + ""
                + "\nHigh Score: " + cbManager.getHighScore() + ""
                + "\nPoint: " + GameContants.GAME_POINTS;

        //initialize the ui elements and their attributes
        bfont = new BitmapFont(Gdx.files.internal("font/litho.fnt"),
                Gdx.files.internal("font/litho.png"), false);
        textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = bfont;


        // These thresholds match the unlock checks in render().
        if (GameContants.LEVEL_NUMBER == 1) {
            PointsNeeded = 100;
        } else if (GameContants.LEVEL_NUMBER == 2) {
            PointsNeeded = 150;
        } else if (GameContants.LEVEL_NUMBER == 3) {
            PointsNeeded = 200;
        }


        pointButton = new TextButton("Points: 00", textButtonStyle);
        pointButton.getLabel().setFontScale(1.5f);
        pointButton.setSize(300, 150);
        pointButton.setColor(Color.BROWN);
        // Anchored to the top-right corner of the screen.
        pointButton.setPosition(Gdx.graphics.getWidth() - pointButton.getWidth(), Gdx.graphics.getHeight() - pointButton.getHeight());
        stage.addActor(pointButton);


        rendomTextButton = new TextButton("", textButtonStyle);
        rendomTextButton.getLabel().setFontScale(2.5f);
        rendomTextButton.setSize(300, 150);
        // Starts at the screen centre; moveRendomString moves it while praise text is shown.
        rendomTextButton.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        stage.addActor(rendomTextButton);

        closerTextButton = new TextButton("", textButtonStyle);
        closerTextButton.getLabel().setFontScale(2.5f);
        closerTextButton.getLabel().setColor(Color.GOLD);
        closerTextButton.setSize(300, 150);
        closerTextButton.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        stage.addActor(closerTextButton);

        speedButton = new TextButton("00KMH", textButtonStyle);
        // Font scale moves in whole steps because of integer division, and is at least 1. A width
        // of 1080 gives 1 and a width of 1300 gives 2.
        speedButton.getLabel().setFontScale(Math.max(1, Gdx.graphics.getWidth() / 650));
        speedButton.getLabel().setColor(Color.BLACK);
        speedButton.setSize(300, 150);
        speedButton.setPosition(Gdx.graphics.getWidth() / 2 - speedButton.getWidth() / 2, Gdx.graphics.getHeight() - speedButton.getHeight());
        stage.addActor(speedButton);

        timeButton = new TextButton("TIME: 00:00:00", textButtonStyle);
        timeButton.getLabel().setFontScale(Math.max(1, Gdx.graphics.getWidth() / 650));
        timeButton.getLabel().setColor(Color.CORAL);
        timeButton.setSize(300, 150);
        // Sits below the speed button. With a height of 1920, the speed button's y is
        // 1920-150=1770 and this one's is 1920-75-150=1695.
        timeButton.setPosition(Gdx.graphics.getWidth() / 2 - timeButton.getWidth() / 2, (Gdx.graphics.getHeight() - timeButton.getHeight() / 2) - speedButton.getHeight());
        stage.addActor(timeButton);
    }


    @Override
    public void render(float delta) {
        super.render(delta);
        add+=Gdx.graphics.getDeltaTime();
        pointCOunt++;

        //creates the shadow
        shadowLight.begin(camera.position, camController.camera.direction);
        shadowBatch.begin(shadowLight.getCamera());
        logic.drawShadow();
        shadowBatch.end();
        shadowLight.end();

        // pointCOunt is raised before this check, so the condition holds only on the first frame
        // after show().
        if (pointCOunt<2){
            cbManager.showToast("Collect "+PointsNeeded+" points \n in a single game to unlock next level",true);
        }

        Gdx.gl.glClearColor(0, 0, 0, 1.f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        modelBatch.begin(camera);
        logic.drawEnviornment();
        //checks if the player car has not crashed then continue to play
        if (!collider.onCollisionEnter() && GameContants.IS_PLAY_SCREEN_LOADED) {

            //checks when we want to increase the speed and when not
            if (!GameContants.isLongPress) {
                sounds.stopCarTurboSound();
                logic.translatePlayer(delta);
                camera.translate(0, 0, -delta * (GameContants.GAME_SPEED));
                // BOST_SPEED is only the shown speed. It climbs by 1 per frame up to 200 while
                // boosting and falls back by 1 per frame to BASE_SPEED (60) afterwards.
                if (BOST_SPEED > BASE_SPEED) {
                    BOST_SPEED--;
                }
                speedButton.setText(BOST_SPEED + "KMH");
            } else {
                logic.turboPLayer(delta);
                camera.translate(0, 0, -(delta * 140));
                if (BOST_SPEED < 200) {
                    BOST_SPEED++;
                }
                speedButton.setText(BOST_SPEED + "KMH");
            }


            //moves the car
            logic.translateEnemyCars(delta);
            //moves the street lights
            logic.translateStreetLights();
            // Device tilt on the x axis steers the player left or right each frame.
            accelerometerX = Gdx.input.getAccelerometerX();
            logic.movePlayerLR(delta, accelerometerX, camera);
            //draws the surrounding elements
            logic.renderNextEnviornment();

            time++;
            //every 150 units we increase the game speed by 5
            if ((time % 150 == 0) && GameContants.GAME_SPEED < 130) {
                GameContants.GAME_SPEED += 5;
                //collect points on increasing the speed of the game
                FINALSCORE += 5;
            }
            //collect points every 100 units of time
            if (time % 100 == 0) {
                GameContants.GAME_POINTS++;
            }
            // Keeps the shown speed from dropping below 60.
            if (BOST_SPEED <= BASE_SPEED) {
                BOST_SPEED = BASE_SPEED;
            }
            //moves the rendom string on the screen
            moveRendomString(time);

            pointButton.setText("Points : " + GameContants.GAME_POINTS);
            pointButton.getLabel().setColor(Color.YELLOW);

            totalTime = totalTime + Gdx.graphics.getDeltaTime();
            // For example, a totalTime of 75.25 shows 01:15:250, because the remainder by the
            // whole seconds gives the fraction, which is then scaled to milliseconds.
            timeButton.setText("TIME: " + ((int) totalTime / 60 < 10 ? ("0" + (int) totalTime / 60) : ((int) totalTime / 60)) + ":" + ((int) totalTime % 60 < 10 ? ("0" + (int) totalTime % 60) : ((int) totalTime % 60)) + ":" + ((int) (totalTime % (int) totalTime * 1000
            )));

            // A new close call counts only when no close-call text is showing. The counter
            // restarts at 0 so scaleCloserText begins a fresh pulse.
            if (carCloser.closerCar() && !isShowingCloserText) {
                closerTextButton.setText("Close call! +10");
                closerTextButton.getLabel().setColor(Color.FIREBRICK);
                //collect extra points if you can come close to the enemy car
                GameContants.GAME_POINTS += 10;
                isShowingCloserText = true;
                ShowingCloserTextCount = 0;
            }

            //animates the close call text
            scaleCloserText(time);

        } else {

            // This is checked on every frame of the game-over branch, not only once.
            if (FINALSCORE > cbManager.getHighScore()) {
                cbManager.saveHighScore(FINALSCORE);
            }
            //if the game is over then show a bunch of text UI on screen
            if (!isGameOverDraw) {
                speedButton.setText("00KMH");
                //if game is over means the car is crashed then play the car crash sound
                if (!isCrashSoundPlayed) {
                    sounds.stopAllSounds();
                    sounds.playCarCrashSound();

                    // At most one level is unlocked per crash, because LEVEL_NUMBER is tested
                    // before it is raised and the branches are exclusive. The new level is stored
                    // through cbManager.
                    if (GameContants.GAME_POINTS >= 100 && GameContants.LEVEL_NUMBER == 1){
                        GameContants.LEVEL_NUMBER++;
                        cbManager.showToast("Congrats you have  unlock next level", false);
                        //unlocks the next level and saves the record
                        cbManager.saveLevelNumber(GameContants.LEVEL_NUMBER);
                    }else if(GameContants.GAME_POINTS >= 150 && GameContants.LEVEL_NUMBER == 2){
                        GameContants.LEVEL_NUMBER++;
                        cbManager.showToast("Congrats you have  unlock next level", false);
                        //unlocks the next level and saves the record
                        cbManager.saveLevelNumber(GameContants.LEVEL_NUMBER);
                    }else if (GameContants.GAME_POINTS >= 200 && GameContants.LEVEL_NUMBER == 3){
                        GameContants.LEVEL_NUMBER++;
                        cbManager.showToast("Congrats you have  unlock next level", false);
                        //unlocks the next level and saves the record
                        cbManager.saveLevelNumber(GameContants.LEVEL_NUMBER);
                    }

                    // Set last so that none of this block runs again on later frames.
                    isCrashSoundPlayed = true;
                }
                logic.animateGameOver(delta, camera);

                // Counting and the dialog wait until GAME_SPEED is at or below zero.
                if (GameContants.GAME_SPEED <= 0) {
                    // Each frame adds one to each display counter and plays a tick. A final score
                    // of 35 therefore takes 35 frames to show.
                    if (iFINALSCORE < FINALSCORE) {
                        iFINALSCORE++;
                        sounds.playCountSound();
                    }
                    if (iGAMEPOINTS < GameContants.GAME_POINTS) {
                        iGAMEPOINTS++;
                        sounds.playCountSound();
                    }
                    // Uses the counting values, so the text climbs toward the final score and
                    // points.
                    TextForMenu = " \n \nTime Played: " + ((int) totalTime / 60 < 10 ? ("0" + (int) totalTime / 60) : ((int) totalTime / 60)) + ":" + ((int) totalTime % 60 < 10 ? ("0" + (int) totalTime % 60) : ((int) totalTime % 60)) + ":" + ((int) (totalTime % (int) totalTime * 1000
                    )) + "\nScore : " + iFINALSCORE + ""
                            + "\nHigh Score: " + cbManager.getHighScore() + ""
                            + "\nPoint: " + iGAMEPOINTS;

                    //shows up the restart, menu and rate button on the screen
                    new DialogueBox("", 0)
                            .text(TextForMenu)
                            .button("", new ClickListener() {
                                @Override
                                public void clicked(InputEvent event, float x, float y) {
                                    //recreates the play screen
                                    JalneTorGame.getManagerScreen().createScreen(ScreenManager.PLAYSCREEN);
                                }
                            }, "Restart")
                            .button("", new ClickListener() {
                                @Override
                                public void clicked(InputEvent event, float x, float y) {
                                    //switches to the menu screen
                                    JalneTorGame.getManagerScreen().createScreen(ScreenManager.MENUSCREEN);
                                }
                            }, "Menu")
                            .button("", new ClickListener() {
                                @Override
                                public void clicked(InputEvent event, float x, float y) {
                                    //opens the link of the game in the play store
                                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                                }
                            }, "Rate")
                            .show(stage);
                    //sets the ui as the input processor to recieve the input from user
                    Gdx.input.setInputProcessor(stage);
                    // Once the count has reached the final values, the last dialog stays.
                    isGameOverDraw = iFINALSCORE == FINALSCORE && iGAMEPOINTS == GameContants.GAME_POINTS;
                }
            }
        }

        //terminates the rendering operation of objects
        modelBatch.end();

        batch.begin();
        batch.end();
        batch.begin();
        // The stage is drawn after the 3D pass, so the HUD appears over the scene.
        stage.draw();
        batch.end();
    }


    //animates the closer text button
    private void scaleCloserText(int time) {
        // The scale resets to 2 at each multiple of 20 frames and grows by 0.01 on the frames
        // between. Frame 19 reaches 2.19, and frame 20 drops back to 2.
        if (isShowingCloserText) {
            if (ShowingCloserTextCount % 20 == 0) {
                rendomFontScale = 2f;
                closerTextButton.getLabel().setFontScale(rendomFontScaleClosetText);

            } else {
                rendomFontScale = rendomFontScale + 0.01f;
                closerTextButton.getLabel().setFontScale(rendomFontScale);
            }
        }
        // After 91 frames the text is cleared. The counter keeps rising afterwards, so this clears
        // the text again on every later frame.
        if (ShowingCloserTextCount > 90) {
            isShowingCloserText = false;
            closerTextButton.setText("");
        }
        ShowingCloserTextCount++;
    }

    //animates the string like that of great job string
    private void moveRendomString(int time) {
        // New praise appears every 180 frames with a random colour and phrase.
        if (time % 180 == 0) {
            rendomTextButton.getLabel().setColor(colors[new utils().getRandomNumber(0, 5)]);
            rendomTextButton.setText(greatJob[new utils().getRandomNumber(0, 4)]);
            isShowing = true;
        } else if (!isShowing) {
            rendomTextButton.setText("");
        }

        if (isShowing) {
            // The text rises 10 pixels per frame up to the bottom of the time and speed buttons.
            // With a height of 1920 and 150-high buttons, it climbs from 960 to 1620 in 66 frames.
            if (textPosition < Gdx.graphics.getHeight() - timeButton.getHeight() - speedButton.getHeight()) {
                rendomTextButton.setPosition(Gdx.graphics.getWidth() / 2 - rendomTextButton.getWidth() / 2, textPosition);
                rendomTextButton.getLabel().setFontScale(rendomFontScale);
                textPosition = textPosition + 10;
                rendomFontScale = rendomFontScale + 0.01f;

            }
            // Once the limit is reached, the position and scale return to their starting values
            // for the next praise.
            if (textPosition >= Gdx.graphics.getHeight() - timeButton.getHeight() - speedButton.getHeight()) {
                isShowing = false;
                textPosition = Gdx.graphics.getHeight() / 2;
                rendomFontScale = 2f;
            }
        }
    }

    @Override
    public void dispose() {
        // The helper references are dropped and garbage collection is requested before the
        // batches, stage and font are released, and the base screen is disposed last.
        collider = null;
        logic = null;
        carCloser = null;
        sounds = null;
        dialogueBox = null;
        System.gc();
        shadowBatch.dispose();
        modelBatch.dispose();
        stage.dispose();
        batch.dispose();
        bfont.dispose();
        super.dispose();
    }
}

package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.car.Constants.GameContants;
import com.jalnetor.car.Utils.utils;

/**
 * Runs the play screen's scene through a GameObjects: draws it, moves it each frame and keeps the
 * road, the street lights and the enemy cars coming, so the road never ends.
 */
public class LogicHelper {
    /** Accelerometer tilt, in m/s², below which the car keeps its lane. */
    private static final float TILT = 1f;
    /** How far an enemy car falls behind the player before it is put back ahead: out of sight. */
    private static final float BEHIND_PLAYER = 20f;

    private final ModelBatch modelBatch;
    private final ModelBatch shadowBatch;
    private final Environment lights;
    private final GameSounds sounds;
    private final Collider collider;
    private final GameObjects gameObjects = new GameObjects();
    private final Array<ModelInstance> instances = new Array<ModelInstance>();
    private final Vector3 lastPosition = new Vector3();

    public LogicHelper(ModelBatch modelBatch, Environment lights, ModelBatch shadowBatch, GameSounds sounds,
                       Collider collider) {
        this.modelBatch = modelBatch;
        this.lights = lights;
        this.shadowBatch = shadowBatch;
        this.sounds = sounds;
        this.collider = collider;

        // Environment 2 is placed behind environment 1, and the enemies ahead of the player.
        gameObjects.setEnviornment1();
        gameObjects.setEnviornment2();
        gameObjects.setupStreetLights();
        gameObjects.setPlayer();
        gameObjects.setEnemy1();
        gameObjects.setEnemy2();
        gameObjects.setEnemy3();
        gameObjects.setEnemy4();
        instances.addAll(gameObjects.getEnviornment1(), gameObjects.getEnviornment2(), gameObjects.getStreetLights(),
                gameObjects.getPlayer(), gameObjects.getEnemy1(), gameObjects.getEnemy11(), gameObjects.getEnemy2(),
                gameObjects.getEnemy21(), gameObjects.getEnemy3(), gameObjects.getEnemy4());
    }

    public void drawShadow() {
        shadowBatch.render(instances);
    }

    public void drawEnviornment() {
        modelBatch.render(instances, lights);
    }

    public void translatePlayer(float delta) {
        gameObjects.translatePlayer(delta);
        sounds.playCarEngineSound();
    }

    public void turboPLayer(float delta) {
        gameObjects.turboPlayer(delta);
        sounds.playCarTurboSound();
    }

    /** Moves every enemy car, and puts each one that has fallen behind the player back ahead of it. */
    public void translateEnemyCars(float delta) {
        gameObjects.translateAllCars(delta, collider);
        if (isBehindPlayer(GameContants.ENEMY_1_POSITION)) {
            gameObjects.translateEnemyCar1(randomLane(), collider);
        }
        if (isBehindPlayer(GameContants.ENEMY_11_POSITION)) {
            gameObjects.translateEnemyCar11(randomLane(), collider);
        }
        if (isBehindPlayer(GameContants.ENEMY_2_POSITION)) {
            gameObjects.translateEnemyCar2(randomLane(), collider);
        }
        if (isBehindPlayer(GameContants.ENEMY_21_POSITION)) {
            gameObjects.translateEnemyCar21(randomLane(), collider);
        }
        if (isBehindPlayer(GameContants.ENEMY_3_POSITION)) {
            gameObjects.translateEnemyCar3(randomLane(), collider);
        }
        if (isBehindPlayer(GameContants.ENEMY_4_POSITION)) {
            gameObjects.translateEnemyCar4(randomLane(), collider);
        }
    }

    static boolean isBehindPlayer(Vector3 car) {
        return car.z > GameContants.PLAYER_POSITION.z + BEHIND_PLAYER;
    }

    /** The translateEnemyCarN methods pick a lane from 0 to 3 (car 21 from 0 to 2, 3 as 2). */
    private int randomLane() {
        return new utils().getRandomNumber(0, 3);
    }

    public void translateStreetLights() {
        if (hasPassed(GameContants.STREET_LIGHTS_POSITION, GameContants.STREETLIGHTBOUNDINGBOX)) {
            gameObjects.translateStreeLights();
        }
    }

    /** Moves the road piece that the player has left ahead of the other one. */
    public void renderNextEnviornment() {
        if (hasPassed(GameContants.ENVIORNMENT_1_POSITION, GameContants.ENVIORNMENT_1_BOUNDBOX)) {
            gameObjects.translateEnviornment1();
        }
        if (hasPassed(GameContants.ENVIORNMENT_2_POSITION, GameContants.ENVIORNMENT_2_BOUNDBOX)) {
            gameObjects.translateEnviornment2();
        }
    }

    /**
     * The pieces are scaled by 3 in z about their position, so a piece ends 1.5 model depths ahead
     * of it. The player has passed it once half a model depth beyond that end, where the camera
     * behind the car has passed it too.
     */
    static boolean hasPassed(Vector3 position, BoundingBox modelBox) {
        return GameContants.PLAYER_POSITION.z < position.z - modelBox.getDepth() * 2;
    }

    /** Steers by the pressed half of the screen, or by the accelerometer where there is one. */
    public void movePlayerLR(float delta, float accelerometerX, PerspectiveCamera camera) {
        if (GameContants.POSITION.equals("LEFT") || accelerometerX > TILT) {
            gameObjects.movePlayerL(delta, accelerometerX, camera);
        } else if (GameContants.POSITION.equals("RIGHT") || accelerometerX < -TILT) {
            gameObjects.movePlayerR(delta, accelerometerX, camera);
        }
    }

    /** The crashed car coasts and spins to a stop, the camera following it. */
    public void animateGameOver(float delta, PerspectiveCamera camera) {
        lastPosition.set(GameContants.PLAYER_POSITION);
        gameObjects.animateGameOver(delta);
        gameObjects.getPlayer().transform.getTranslation(GameContants.PLAYER_POSITION);
        camera.translate(GameContants.PLAYER_POSITION.x - lastPosition.x, 0,
                GameContants.PLAYER_POSITION.z - lastPosition.z);
    }
}

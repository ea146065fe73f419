package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.audio.Music;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Manager.AssetsManager;

/**
 * The four Music assets that AssetsManager.loadSounds queues: the engine while driving, the turbo
 * while boosting, the crash and the count of the final score.
 */
public class GameSounds {
    private final Music crash = music(GameAssets.CAR_CRASH_SOUND);
    private final Music engine = music(GameAssets.CAR_ENGINE_SOUND);
    private final Music turbo = music(GameAssets.CAR_TURBO_SOUND);
    private final Music count = music(GameAssets.SCORE_COUNT_SOUND);

    public GameSounds() {
        engine.setLooping(true);
        turbo.setLooping(true);
    }

    private static Music music(String path) {
        return AssetsManager.getInstance().assets.get(path, Music.class);
    }

    /** Music.play does nothing while the music plays, so these may be called every frame. */
    public void playCarEngineSound() {
        engine.play();
    }

    public void playCarTurboSound() {
        turbo.play();
    }

    public void stopCarTurboSound() {
        turbo.stop();
    }

    public void playCarCrashSound() {
        crash.play();
    }

    public void playCountSound() {
        count.play();
    }

    public void stopAllSounds() {
        crash.stop();
        engine.stop();
        turbo.stop();
        count.stop();
    }
}

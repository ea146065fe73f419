package com.jalnetor.car.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.jalnetor.car.Intermediate.CBManager;

/**
 * The desktop's CBManager. The level number and the high score are kept in libGDX Preferences, so
 * they survive a restart, and a toast is written to the log. showOrLoadInterstital is a stand-in
 * for the ad network: the desktop shows no ads.
 */
public class DesktopCBManager implements CBManager {
    private static final String LEVEL_NUMBER = "levelNumber";
    private static final String HIGH_SCORE = "highScore";

    private Preferences preferences() {
        return Gdx.app.getPreferences("com.jalnetor.car");
    }

    @Override
    public void showOrLoadInterstital() {
        Gdx.app.log("Ads", "no interstitial on the desktop");
    }

    @Override
    public int getLevelNumber() {
        return preferences().getInteger(LEVEL_NUMBER, 1);
    }

    @Override
    public void saveLevelNumber(int levelNumber) {
        preferences().putInteger(LEVEL_NUMBER, levelNumber).flush();
    }

    @Override
    public int getHighScore() {
        return preferences().getInteger(HIGH_SCORE, 0);
    }

    @Override
    public void saveHighScore(int highScore) {
        preferences().putInteger(HIGH_SCORE, highScore).flush();
    }

    @Override
    public void showToast(String message, boolean isLong) {
        Gdx.app.log("Toast", message);
    }
}

package com.jalnetor.car.Intermediate;

/**
 * What the game asks of the platform it runs on: ads, saved progress and toasts.
 */
public interface CBManager {

    void showOrLoadInterstital();

    /** The highest unlocked level, counted from 1. */
    int getLevelNumber();

    void saveLevelNumber(int levelNumber);

    int getHighScore();

    void saveHighScore(int highScore);

    void showToast(String message, boolean isLong);
}

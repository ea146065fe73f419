package com.jalnetor.car.Utils;

import com.badlogic.gdx.math.MathUtils;

public class utils {

    /** A whole number from min to max, both included. */
    public int getRandomNumber(int min, int max) {
        return MathUtils.random(min, max);
    }
}

/*
 * Draws getRandomNumber(0, 5) 2000 times and requires every value from 0 to 5, so both bounds are
 * inclusive.
 */
package com.jalnetor.car.Utils;

import org.junit.jupiter.api.Test;

import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;

class utilsTest {

    @Test
    void aRandomNumberTakesBothEnds() {
        TreeSet<Integer> drawn = new TreeSet<>();
        for (int i = 0; i < 2000; i++) drawn.add(new utils().getRandomNumber(0, 5));
        assertEquals("[0, 1, 2, 3, 4, 5]", drawn.toString());
    }
}

package com.jalnetor.car.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.car.JalneTorGame;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        new Lwjgl3Application(new JalneTorGame(new DesktopCBManager()), configuration());
    }

    public static Lwjgl3ApplicationConfiguration configuration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Car");
        // Portrait, like the phone the game was laid out for. The play screen's HUD scales its font
        // by width / 650 in whole steps, so at 650 wide it draws at scale 1.
        config.setWindowedMode(650, 1000);
        return config;
    }
}

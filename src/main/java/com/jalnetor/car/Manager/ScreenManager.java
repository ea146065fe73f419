/*
 * Holds the one active game screen and swaps it by a numeric code. Each swap disposes the old
 * screen before building and showing the new one, and the menu is the default.
 */
package com.jalnetor.car.Manager;

import com.badlogic.gdx.Screen;
import com.jalnetor.car.Intermediate.CBManager;
import com.jalnetor.car.Screen.LoadingScreen;
import com.jalnetor.car.Screen.MenuScreen;
import com.jalnetor.car.Screen.PlayScreen;

public class ScreenManager {
    private Screen nowScreen;
    private CBManager cbManager;
    /**
     * These are the codes passed to createScreen, matching its case labels -1, 0 and 1.
     */
    public static int LOADINGSCREEN = -1;
    public static int MENUSCREEN = 0;
    public static int PLAYSCREEN = 1;

    public ScreenManager(CBManager cb) {
        cbManager = cb;
    }

    /**
     * Creates and shows the menu on the first call; after that it returns whichever screen is
     * current.
     */
    public Screen getScreen(){
        if (nowScreen == null){
            nowScreen = new MenuScreen(cbManager);
            nowScreen.show();
        }
        return nowScreen;
    }

    /**
     * A code matching no case leaves the current screen in place and calls show on it again.
     */
    public Screen createScreen(int select){
        System.gc();
        switch (select){
            case -1:
                clearNowScreen();
                nowScreen = new LoadingScreen();
                break;
            case 0:
                clearNowScreen();
                nowScreen = new MenuScreen(cbManager);
                break;
            case 1:
                clearNowScreen();
                nowScreen = new PlayScreen(cbManager);
                break;

        }
        nowScreen.show();
        return nowScreen;
    }

    private void clearNowScreen(){
        if (nowScreen != null){
            System.out.println("CLEAR SCREEN METHOD");
            nowScreen.dispose();
        }
        System.gc();
    }

}

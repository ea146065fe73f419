package com.jalnetor.car;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Intermediate.CBManager;
import com.jalnetor.car.Manager.AssetsManager;
import com.jalnetor.car.Manager.ScreenManager;

/**
 * The libGDX application. Each frame it renders the ScreenManager's screen, which is the menu
 * until a screen asks for another.
 */
public class JalneTorGame extends ApplicationAdapter {
    private static ScreenManager managerScreen;
    private final CBManager cbManager;

    public JalneTorGame(CBManager cbManager) {
        this.cbManager = cbManager;
    }

    public static ScreenManager getManagerScreen() {
        return managerScreen;
    }

    @Override
    public void create() {
        // Only the GameAssets constructor fills the texture maps, and every other AssetsManager
        // call needs loadMenuScreen first.
        new GameAssets();
        AssetsManager.getInstance().loadMenuScreen();
        managerScreen = new ScreenManager(cbManager);
    }

    @Override
    public void render() {
        managerScreen.getScreen().render(Gdx.graphics.getDeltaTime());
    }
}

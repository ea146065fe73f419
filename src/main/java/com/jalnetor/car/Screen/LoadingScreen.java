/*
 * Needs show before render: show, through Screen2D, makes the batch and camera, and fetches both
 * textures, which AssetsManager must already have loaded. Each frame the parent clears to black
 * and sets the projection, then the background is stretched over the window and the wheel is drawn
 * on top.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.jalnetor.car.BaseScreen.Screen2D;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Manager.AssetsManager;

/**
 * The loading background across the screen with the loading wheel turning in its middle.
 */
public class LoadingScreen extends Screen2D {
    private TextureRegion loadingBackground;
    private TextureRegion loadingWheel;
    /**
     * Degrees given to batch.draw; it only falls, so the wheel turns clockwise from its start at
     * 90.
     */
    private float needleAngle = 90;

    @Override
    public void show() {
        super.show();
        loadingBackground = new TextureRegion(
                (Texture) AssetsManager.getInstance().assets.get(GameAssets.LOADING_BACOGROUND));
        loadingWheel = new TextureRegion((Texture) AssetsManager.getInstance().assets.get(GameAssets.LOADING_WHEEL));
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // The same turn as the menu's loading wheel: 104 degrees per second.
        needleAngle -= 500 * 0.208f * delta;
        int width = loadingWheel.getRegionWidth(), height = loadingWheel.getRegionHeight();
        batch.begin();
        batch.draw(loadingBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Its origin is the region's middle, so it spins in place: a 200-pixel wheel in a 650-wide
        // window sits at x 225.
        batch.draw(loadingWheel, (Gdx.graphics.getWidth() - width) / 2f, (Gdx.graphics.getHeight() - height) / 2f,
                width / 2f, height / 2f, width, height, 1, 1, needleAngle);
        batch.end();
    }

    @Override
    public void dispose() {
        batch.dispose();
        stage.dispose();
        super.dispose();
    }
}

package com.jalnetor.car.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of the 2D screens: a stage that takes the input, and a sprite batch drawn through a camera
 * in screen pixels. The stage has a batch of its own, so it can draw while the batch is not begun.
 * Subclasses dispose the batch and the stage in their own dispose.
 */
public abstract class Screen2D extends ScreenAdapter {
    protected Stage stage;
    protected SpriteBatch batch;
    protected OrthographicCamera camera;

    @Override
    public void show() {
        stage = new Stage();
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        camera.setToOrtho(false);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
    }
}

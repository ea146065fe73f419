package com.jalnetor.car.BaseScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalShadowLight;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.graphics.g3d.utils.DepthShaderProvider;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.car.Constants.GameContants;

/**
 * Base of the 3D screens: a camera behind the player's car, a light that casts shadows, the
 * batches that draw the models and their shadows, and a stage for the HUD. Pressing the left or
 * right half of the screen sets GameContants.POSITION, a long press sets isLongPress, and release
 * clears both.
 */
public abstract class Screen3D extends ScreenAdapter {
    protected ModelBatch modelBatch;
    protected ModelBatch shadowBatch;
    protected Environment lights;
    protected DirectionalShadowLight shadowLight;
    protected PerspectiveCamera camera;
    protected CameraInputController camController;
    protected Stage stage;
    protected SpriteBatch batch;

    @Override
    public void show() {
        modelBatch = new ModelBatch();
        shadowBatch = new ModelBatch(new DepthShaderProvider());
        shadowLight = new DirectionalShadowLight(2048, 2048, 200f, 200f, 1f, 300f);
        shadowLight.set(0.8f, 0.8f, 0.8f, -0.4f, -1f, -0.3f);
        lights = new Environment();
        lights.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.4f, 0.4f, 0.4f, 1f));
        lights.add(shadowLight);
        lights.shadowMap = shadowLight;

        // Behind and above the car at z 25, looking down steeply enough that the road, not the
        // black sky, lies behind the HUD's black speed text.
        camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0f, 20f, 46f);
        camera.lookAt(0f, 0f, 22f);
        camera.near = 1f;
        camera.far = 200f;
        camController = new CameraInputController(camera);

        stage = new Stage();
        batch = new SpriteBatch();
        Gdx.input.setInputProcessor(new GestureDetector(new GestureDetector.GestureAdapter() {
            @Override
            public boolean touchDown(float x, float y, int pointer, int button) {
                GameContants.POSITION = x < Gdx.graphics.getWidth() / 2 ? "LEFT" : "RIGHT";
                return false;
            }

            @Override
            public boolean longPress(float x, float y) {
                GameContants.isLongPress = true;
                return true;
            }
        }) {
            @Override
            public boolean touchUp(float x, float y, int pointer, int button) {
                GameContants.POSITION = "";
                GameContants.isLongPress = false;
                return super.touchUp(x, y, pointer, button);
            }
        });
    }

    /**
     * Subclasses move the camera and fill the stage after this, so the camera's matrices and the
     * stage's actions are brought up to date here, once a frame.
     */
    @Override
    public void render(float delta) {
        camera.update();
        stage.act(delta);
    }

    /**
     * Subclasses dispose the batches and the stage themselves before calling this.
     */
    @Override
    public void dispose() {
        shadowLight.dispose();
    }
}

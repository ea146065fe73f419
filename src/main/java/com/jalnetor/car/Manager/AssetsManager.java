/*
 * Loads the game's textures, models, sounds, font and UI skin through a libGDX AssetManager, then
 * attaches the loaded textures to the materials of the 3D models. getInstance returns one shared
 * object, but all asset work goes through a second AssetsManager held in the assets field, which
 * loadMenuScreen creates on its first call. The calls must come in order: loadMenuScreen loads the
 * menu and level textures and blocks until they are ready. loadPlayScreenModels then queues
 * models, textures and sounds without waiting. loadPlayScreenAssets runs last and needs all of
 * those finished, because it fetches them and binds textures to model nodes by name.
 */
package com.jalnetor.car.Manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.jalnetor.car.Constants.GameAssets;

import java.util.HashMap;

/**
 * Each instance is itself an AssetManager, but the methods here load into and read from the
 * separate assets instance, not from this one.
 */
public class AssetsManager extends AssetManager {
    /**
     * Filled lazily by getInstance and reused by every later call.
     */
    private static AssetsManager instance;
    /**
     * Every load and get in this class goes through this loader. It stays null until
     * loadMenuScreen runs, so the other load methods need that call first.
     */
    public AssetManager assets;

    /**
     * Built when the class is first loaded, so the libGDX application must already be running and
     * Gdx.files set up by then.
     */
    public static BitmapFont font = new BitmapFont(Gdx.files.internal("font/litho.fnt"), Gdx.files.internal("font/litho.png"), false);

    /**
     * Null until loadMenuScreen builds it. It is read from files directly, not through the assets
     * queue.
     */
    public static Skin SKIN;

    /**
     * Filled in loadPlayScreenAssets from the level number. Each key is matched as a substring of
     * model node ids, and each value is the texture path for those nodes.
     */
    private HashMap<String, String> ENV_01_TEXTURES; //Hash map for saving every texture and object name
    private HashMap<String, String> ENV_02_TEXTURES;
    private HashMap<String, String> PLAYER_TEXTURES;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AssetsManager getInstance() {
        if (instance == null) {
            instance = new AssetsManager();
        }
        return instance;
    }

    /**
     * Queues the menu, loading-screen and level-select textures, builds the skin, then blocks
     * until all queued textures are ready, so callers can get them as soon as this returns.
     */
    public void loadMenuScreen() {
        if (assets == null) {
            assets = new AssetsManager();
        }
        assets.load(GameAssets.MENU_SCREEN, Texture.class);
        assets.load(GameAssets.PLAY_BUTTON, Texture.class); //button start texture
        assets.load(GameAssets.SCORE_BUTTON, Texture.class); //button score texture
        assets.load(GameAssets.RATE_BUTTON, Texture.class); //button rate texture
        assets.load(GameAssets.LOADING_BACOGROUND, Texture.class);
        assets.load(GameAssets.LOADING_WHEEL, Texture.class);
        assets.load(GameAssets.BUTTON_LEFT, Texture.class);
        assets.load(GameAssets.BUTTON_RIGHT, Texture.class);

        loadLevels();
        //Load skin
        TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("font/uiskin.atlas"));
        // The atlas and skin load synchronously right here, outside the queue, so they are usable
        // even before finishLoading runs.
        SKIN = new Skin(Gdx.files.internal("font/uiskin.json"), atlas);

        // Blocks the calling thread until everything queued above has loaded, including the
        // textures queued in loadLevels.
        assets.finishLoading();
    }

    /**
     * Only queues the level pictures and their locked variants; they finish loading in
     * loadMenuScreen's finishLoading call.
     */
    private void loadLevels() {
        assets.load(GameAssets.LEVEL_1, Texture.class);
        assets.load(GameAssets.LEVEL_2, Texture.class);
        assets.load(GameAssets.LEVEL_2_LOCK, Texture.class);
        assets.load(GameAssets.LEVEL_3, Texture.class);
        assets.load(GameAssets.LEVEL_3_LOCK, Texture.class);
        assets.load(GameAssets.LEVEL_4, Texture.class);
        assets.load(GameAssets.LEVEL_4_LOCK, Texture.class);
    }

    /**
     * Queues, without waiting, every model, texture and sound the play screen uses. Because assets
     * is used directly, loadMenuScreen must have run first. Loading must also complete, by
     * finishLoading or repeated update calls, before loadPlayScreenAssets runs, since
     * AssetManager.get throws for an asset that has not finished loading.
     */
    public void loadPlayScreenModels() {
        assets.load(GameAssets.ENV_01_OBJ, Model.class);
        assets.load(GameAssets.ENV_02_OBJ, Model.class);
        assets.load(GameAssets.PLAYER_OBJ, Model.class);
        assets.load(GameAssets.ENEMY_1_OBJ, Model.class);
        assets.load(GameAssets.ENEMY_2_OBJ, Model.class);
        assets.load(GameAssets.ENEMY_3_OBJ, Model.class);
        assets.load(GameAssets.ENEMY_4_OBJ, Model.class);

        assets.load(GameAssets.STREET_LIGHTS, Model.class);
        // Only the map values, the texture paths, are queued here; the keys are used later for
        // node matching. Texture sets for all four level variants are queued, so any level number
        // can be bound later without loading more.
        for (String name : GameAssets.ENV_011_TEXTURES.keySet())
            assets.load(GameAssets.ENV_011_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_012_TEXTURES.keySet())
            assets.load(GameAssets.ENV_012_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_013_TEXTURES.keySet())
            assets.load(GameAssets.ENV_013_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_014_TEXTURES.keySet())
            assets.load(GameAssets.ENV_014_TEXTURES.get(name), Texture.class);

        for (String name : GameAssets.ENV_021_TEXTURES.keySet())
            assets.load(GameAssets.ENV_021_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_022_TEXTURES.keySet())
            assets.load(GameAssets.ENV_022_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_023_TEXTURES.keySet())
            assets.load(GameAssets.ENV_023_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENV_024_TEXTURES.keySet())
            assets.load(GameAssets.ENV_024_TEXTURES.get(name), Texture.class);

        for (String name : GameAssets.PLAYER_TEXTURES_1.keySet())
            assets.load(GameAssets.PLAYER_TEXTURES_1.get(name), Texture.class);
        for (String name : GameAssets.PLAYER_TEXTURES_2.keySet())
            assets.load(GameAssets.PLAYER_TEXTURES_2.get(name), Texture.class);
        for (String name : GameAssets.PLAYER_TEXTURES_3.keySet())
            assets.load(GameAssets.PLAYER_TEXTURES_3.get(name), Texture.class);
        for (String name : GameAssets.PLAYER_TEXTURES_4.keySet())
            assets.load(GameAssets.PLAYER_TEXTURES_4.get(name), Texture.class);



        for (String name : GameAssets.ENEMY_01_TEXTURES.keySet())
            assets.load(GameAssets.ENEMY_01_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENEMY_02_TEXTURES.keySet())
            assets.load(GameAssets.ENEMY_02_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENEMY_03_TEXTURES.keySet())
            assets.load(GameAssets.ENEMY_03_TEXTURES.get(name), Texture.class);
        for (String name : GameAssets.ENEMY_04_TEXTURES.keySet())
            assets.load(GameAssets.ENEMY_04_TEXTURES.get(name), Texture.class);

        // The sounds join the same queue, so they finish loading together with the models.
        loadSounds();
    }

    /**
     * Sounds are queued as Music, which libGDX streams from the file rather than holding fully in
     * memory. Like the other load methods, this needs assets to be non-null.
     */
    public void loadSounds(){
        //LOAD AND MANAGE SOUNDS
        assets.load(GameAssets.CAR_CRASH_SOUND, Music.class);
        assets.load(GameAssets.CAR_TURBO_SOUND, Music.class);
        assets.load(GameAssets.CAR_ENGINE_SOUND, Music.class);
        assets.load(GameAssets.SCORE_COUNT_SOUND, Music.class);
    }

    //Load texture for the models
    public void loadPlayScreenAssets(int number) {
        // Picks the environment and player texture maps for the given level. The enemy maps used
        // further down are the same for every level.
        ENV_01_TEXTURES = GameAssets.getEnv_01_Textures(number);
        ENV_02_TEXTURES = GameAssets.getEnv_02_Textures(number);
        PLAYER_TEXTURES = GameAssets.getPlayerTextures(number);

        // One blending attribute is shared by every material changed below. It uses standard
        // source-alpha blending at opacity 1.
        BlendingAttribute blending = new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 1);

        /**ENVIRONMENT 1 TEXTURES**/
        for (String name : ENV_01_TEXTURES.keySet()) {
            // Each key is tested as a substring of every node id, so key "a" matches both ids "a1"
            // and "ba". When two keys match the same node, the key visited later in HashMap order
            // wins. Only the first part of each matching node is changed, and a node with no parts
            // would throw at get(0).
            for (int i = 0; i < assets.get(GameAssets.ENV_01_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENV_01_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENV_01_OBJ, Model.class).nodes.get(i).parts.get(0);
                    // set replaces any attribute of the same type. Calling this method again for
                    // another level therefore overwrites the earlier textures on the loaded models
                    // instead of stacking new ones.
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(ENV_01_TEXTURES.get(name), Texture.class)));

                }
            }
        }
        /**ENVIRONMENT 2 TEXTURES**/
        for (String name : ENV_02_TEXTURES.keySet()) {
            for (int i = 0; i < assets.get(GameAssets.ENV_02_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENV_02_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENV_02_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(ENV_02_TEXTURES.get(name), Texture.class)));

                }
            }
        }

        // Player nodes get the level-specific player textures chosen at the top of this method.
        for (String name : PLAYER_TEXTURES.keySet()) {
            for (int i = 0; i < assets.get(GameAssets.PLAYER_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.PLAYER_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.PLAYER_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(PLAYER_TEXTURES.get(name), Texture.class)));

                }
            }
        }

        /**ENEMY1 TEXTURES**/
        for (String name : GameAssets.ENEMY_01_TEXTURES.keySet()) {
            // The enemy textures come from fixed maps, so every level gives the enemies the same
            // look.
            for (int i = 0; i < assets.get(GameAssets.ENEMY_1_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENEMY_1_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENEMY_1_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(GameAssets.ENEMY_01_TEXTURES.get(name), Texture.class)));

                }
            }
        }
        /**ENEMY2 TEXTURES**/
        for (String name : GameAssets.ENEMY_02_TEXTURES.keySet()) {
            for (int i = 0; i < assets.get(GameAssets.ENEMY_2_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENEMY_2_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENEMY_2_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(GameAssets.ENEMY_02_TEXTURES.get(name), Texture.class)));

                }
            }
        }
        /**ENEMY3 TEXTURES**/
        for (String name : GameAssets.ENEMY_03_TEXTURES.keySet()) {
            for (int i = 0; i < assets.get(GameAssets.ENEMY_3_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENEMY_3_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENEMY_3_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(GameAssets.ENEMY_03_TEXTURES.get(name), Texture.class)));

                }
            }
        }
        /**ENEMY4 TEXTURES**/
        for (String name : GameAssets.ENEMY_04_TEXTURES.keySet()) {
            // Binds the fourth enemy's textures the same way as the loops above. It relies on
            // loadPlayScreenModels having queued both ENEMY_4_OBJ and the ENEMY_04_TEXTURES paths.
            for (int i = 0; i < assets.get(GameAssets.ENEMY_4_OBJ, Model.class).nodes.size; i++) {
                if (assets.get(GameAssets.ENEMY_4_OBJ, Model.class).nodes.get(i).id.contains(name)) {
                    NodePart pert = assets.get(GameAssets.ENEMY_4_OBJ, Model.class).nodes.get(i).parts.get(0);
                    pert.material.set(blending);
                    pert.material.set(TextureAttribute.createDiffuse(assets.get(GameAssets.ENEMY_04_TEXTURES.get(name), Texture.class)));

                }
            }
        }

    }
}

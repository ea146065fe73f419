/*
 * Checks the main menu of a running game: the loading counter, the four-panel level carousel and
 * its arrows, locked panels, the high-score dialog, the rate button and the loading screen. The
 * first test is ordered first because it sees the menu straight from start-up, while loading is
 * still going. The other tests open their own menu through loadedMenu, so they do not rely on that
 * order. centredPanel finds the current panel by comparing each panel's centre x with half the
 * screen width.
 */
package com.jalnetor.car.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Constants.GameContants;
import com.jalnetor.car.Manager.AssetsManager;
import com.jalnetor.car.Manager.ScreenManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.util.ArrayList;
import java.util.List;

import static com.jalnetor.car.GameRunner.*;
import static org.junit.jupiter.api.Assertions.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuScreenTest {

    @BeforeAll
    static void startGame() throws Exception {
        start();
    }

    /**
     * Rebuilds the drawn string from the glyph ids of every run and drops spaces, so "Loading 42"
     * compares as "Loading42".
     */
    private static String text(GlyphLayout layout) {
        StringBuilder text = new StringBuilder();
        for (GlyphLayout.GlyphRun run : layout.runs)
            for (BitmapFont.Glyph glyph : run.glyphs) text.append((char) glyph.id);
        return text.toString().replace(" ", "");
    }

    private static Actor panel(Screen menu, int number) {
        return field(menu, "levelImage" + number);
    }

    /**
     * Gives the number of the panel whose centre x equals half the screen width, for example 400
     * on an 800-wide screen, or 0 if none does. The comparison is exact, so a panel still sliding
     * counts as none.
     */
    private static int centredPanel(Screen menu) {
        return get(() -> {
            for (int n = 1; n <= 4; n++)
                if (panel(menu, n).getX(Align.center) == Gdx.graphics.getWidth() / 2) return n;
            return 0;
        });
    }

    @Test
    @Order(1)
    void startShowsTheMenuAndLoadingCountsUpToHundred() {
        Screen menu = screen();
        assertInstanceOf(MenuScreen.class, menu);
        Stage stage = field(menu, "stage");
        // Start-up state: the background is on the stage, panel 1 is centred and the left arrow
        // sits at x 0.
        assertTrue(get(() -> stage.getActors().contains(field(menu, "backgroundImage"), true)));
        assertEquals(1, centredPanel(menu));
        assertEquals(0f, ((Actor) field(menu, "leftButton")).getX());
        // Counts the TextButtons other than the two arrows; the menu must have exactly two of
        // them.
        assertEquals(2, get(() -> {
            int buttons = 0;
            for (Actor actor : stage.getActors())
                if (actor instanceof TextButton && actor != field(menu, "leftButton") && actor != field(menu, "rightButton"))
                    buttons++;
            return buttons;
        }));

        // Each poll stores the loading text of that moment. The list must hold at least one one-
        // or two-digit value such as "Loading42" and end at "Loading100" once showLoading clears.
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.add(text(field(menu, "loadingGlyph")));
            return !(Boolean) field(menu, "showLoading");
        }, 60);
        assertTrue(shown.stream().anyMatch(t -> t.matches("Loading[0-9]{1,2}")), shown.toString());
        assertEquals("Loading100", shown.get(shown.size() - 1));
    }

    @Test
    void arrowsMoveTheCarouselOnePanelAPress() {
        Screen menu = loadedMenu();
        Actor right = field(menu, "rightButton"), left = field(menu, "leftButton");
        // Right presses give 2, 3, 4 and then stay at 4; left presses give 3, 2, 1 and then stay
        // at 1, so the carousel stops at both ends.
        for (int expected : new int[]{2, 3, 4, 4}) {
            click(right);
            // Two frames let the panels settle, since centredPanel needs an exact centre.
            frames(2);
            assertEquals(expected, centredPanel(menu));
        }
        for (int expected : new int[]{3, 2, 1, 1}) {
            click(left);
            frames(2);
            assertEquals(expected, centredPanel(menu));
        }
        // A menu shown again after the player turned to panel 2 starts its arrows from panel 1.
        click(right);
        frames(2);
        Screen again = loadedMenu();
        click(field(again, "rightButton"));
        frames(2);
        assertEquals(2, centredPanel(again));
    }

    @Test
    void lockedPanelsTellThePointsNeeded() {
        Screen menu = loadedMenu();
        // Steps right onto each locked panel and clicks it. The screen must stay the same, and
        // each click must post the points needed from the level before.
        for (int n = 2; n <= 4; n++) {
            click(field(menu, "rightButton"));
            frames(2);
            click(panel(menu, n));
        }
        assertSame(menu, screen());
        assertTrue(toasts.containsAll(List.of("To unlock this leve you need 100 points from level: 1",
                "To unlock this leve you need 150 points from level: 2",
                "To unlock this leve you need 200 points from level: 3")), toasts.toString());
    }

    @Test
    void aPanelPressedWhileLoadingDoesNothing() {
        // The menu is created and pressed in one block, before loading can progress, so asset
        // progress is still below 1 at the press.
        Screen menu = get(() -> {
            Screen created = com.jalnetor.car.JalneTorGame.getManagerScreen().createScreen(ScreenManager.MENUSCREEN);
            assertTrue(AssetsManager.getInstance().assets.getProgress() < 1);
            press(panel(created, 1));
            return created;
        });
        // The press is ignored, and the freshly created menu is still the current screen.
        assertSame(menu, screen());
    }

    @Test
    void panelOneOpensLevelOne() {
        Screen menu = loadedMenu();
        // Toasts are cleared so that only the level's start hint remains.
        toasts.clear();
        click(panel(menu, 1));
        assertInstanceOf(PlayScreen.class, screen());
        assertEquals(1, GameContants.LEVEL_NUMBER);
        // The player model's diffuse texture must be the level 1 car texture, so opening a level
        // puts that level's texture on the shared car model.
        Texture carTexture = get(() -> AssetsManager.getInstance().assets.get("levels/1/car.jpg", Texture.class));
        Model car = get(() -> AssetsManager.getInstance().assets.get(GameAssets.PLAYER_OBJ, Model.class));
        assertSame(carTexture, ((TextureAttribute) car.nodes.get(0).parts.get(0).material.get(TextureAttribute.Diffuse))
                .textureDescription.texture);
        // Three frames give the start hint time to be posted.
        frames(3);
        assertEquals(List.of("Collect 100 points \n in a single game to unlock next level"), toasts);
    }

    @Test
    void highScoreShowsTheSavedScoreAndExitBringsANewMenu() {
        // With 42 saved, the dialog shows it, and its first button must bring a new MenuScreen
        // rather than the old one.
        run(() -> cbManager.saveHighScore(42));
        Screen menu = loadedMenu();
        Stage stage = field(menu, "stage");
        pressHighScore(stage);
        frames(2);
        Dialog dialog = get(() -> (Dialog) stage.getActors().peek());
        assertEquals("High Score: 42", ((Label) dialog.getContentTable().getChildren().first()).getText().toString());
        click(dialog.getButtonTable().getChildren().first());
        assertInstanceOf(MenuScreen.class, screen());
        assertNotSame(menu, screen());
    }

    @Test
    void rateOpensTheStoreOnceLoaded() {
        Screen menu = loadedMenu();
        Stage stage = field(menu, "stage");
        // The Rate button's middle.
        run(() -> press(stage, Gdx.graphics.getWidth() / 2,
                Gdx.graphics.getHeight() / 2 - Gdx.graphics.getWidth() / 7f / 3 - Gdx.graphics.getWidth() / 14f));
        assertEquals(List.of("https://play.google.com/store/apps/details?id=com.example.app"), openedUris);
    }

    @Test
    void theLoadingScreenShowsTheBackgroundAndTheWheel() {
        // Renders one loading frame and reads the framebuffer back. A corner pixel must be grey
        // near 0x20 and the centre grey near 0xc0.
        Screen loading = createScreen(ScreenManager.LOADINGSCREEN);
        assertInstanceOf(LoadingScreen.class, loading);
        Pixmap frame = get(() -> {
            loading.render(0.016f);
            return Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        });
        assertGrey(0x20, frame.getPixel(5, 5));
        assertGrey(0xc0, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }

    /**
     * For an RGBA8888 value, shifts 8, 16 and 24 pick the blue, green and red bytes, and alpha is
     * skipped. Each byte must be within 8 of the expected grey, so 0x1c2420ff passes for 0x20.
     */
    private static void assertGrey(int expected, int rgba) {
        for (int shift = 8; shift <= 24; shift += 8)
            assertEquals(expected, rgba >>> shift & 0xff, 8, Integer.toHexString(rgba));
    }
}

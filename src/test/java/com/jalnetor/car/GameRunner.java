package com.jalnetor.car;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.car.Intermediate.CBManager;
import com.jalnetor.car.Manager.ScreenManager;
import com.jalnetor.car.desktop.DesktopCBManager;
import com.jalnetor.car.desktop.DesktopLauncher;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Runs the real game as DesktopLauncher joins it, in a window on the display (Xvfb in CI), with
 * its Preferences in a new folder. Toasts and opened addresses are recorded. One game per JVM.
 */
public final class GameRunner {
    public static final List<String> toasts = new CopyOnWriteArrayList<>();
    public static final List<String> openedUris = new CopyOnWriteArrayList<>();
    public static CBManager cbManager;
    private static File preferencesFolder;

    private GameRunner() {
    }

    public static void start() throws Exception {
        preferencesFolder = java.nio.file.Files.createTempDirectory("car-prefs").toFile();
        Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
        config.setPreferencesConfig(preferencesFolder.getPath(), Files.FileType.Absolute);
        cbManager = new DesktopCBManager();
        Thread thread = new Thread(() -> new Lwjgl3Application(new JalneTorGame(cbManager), config));
        thread.setDaemon(true);
        thread.start();
        long end = System.currentTimeMillis() + 60000;
        while (JalneTorGame.getManagerScreen() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the game did not start");
            Thread.sleep(20);
        }
        run(() -> {
            Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
                @Override
                public void log(String tag, String message) {
                    if (tag.equals("Toast")) toasts.add(message);
                    super.log(tag, message);
                }
            });
            Gdx.net = new Lwjgl3Net(config) {
                @Override
                public boolean openURI(String uri) {
                    openedUris.add(uri);
                    return true;
                }
            };
        });
    }

    /** Runs on the render thread, between two frames, and waits for it. */
    public static <T> T get(Supplier<T> supplier) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(supplier.get());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void run(Runnable runnable) {
        get(() -> {
            runnable.run();
            return null;
        });
    }

    public static void frames(int count) {
        long target = get(() -> Gdx.graphics.getFrameId()) + count;
        waitFor(() -> Gdx.graphics.getFrameId() >= target, 120);
    }

    /** Checks the condition on the render thread once a frame until it holds. */
    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!get(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited " + seconds + " s in vain");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static Screen screen() {
        return get(() -> JalneTorGame.getManagerScreen().getScreen());
    }

    public static Screen createScreen(int screen) {
        return get(() -> JalneTorGame.getManagerScreen().createScreen(screen));
    }

    /** A new menu, once its loading has finished. */
    public static Screen loadedMenu() {
        Screen menu = createScreen(ScreenManager.MENUSCREEN);
        waitFor(() -> !(Boolean) field(menu, "showLoading"), 60);
        return menu;
    }

    /** Opens a level as pressing its panel in a loaded menu does. */
    public static Screen openLevel(int level) {
        Screen menu = loadedMenu();
        run(() -> call(menu, "applyTextureAndCreateScreen", level));
        return screen();
    }

    /** Presses and releases the actor's middle on the render thread, as a click does. */
    public static void click(Actor actor) {
        run(() -> press(actor));
    }

    /** Sends a press and a release through the input processor. Render thread only. */
    public static void press(Actor actor) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        press(actor.getStage(), middle.x, middle.y);
    }

    public static void press(Stage stage, float stageX, float stageY) {
        Vector2 point = stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        // The press may have changed the screen: the release goes to the new one, as in the window.
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }

    /** Presses or releases at screenX, halfway up, through the input processor. Render thread only. */
    public static void touch(boolean down, float screenX) {
        InputProcessor input = Gdx.input.getInputProcessor();
        if (down) input.touchDown((int) screenX, Gdx.graphics.getHeight() / 2, 0, Input.Buttons.LEFT);
        else input.touchUp((int) screenX, Gdx.graphics.getHeight() / 2, 0, Input.Buttons.LEFT);
    }

    /** Presses the middle of the menu's High Score button, a seventh of the width high. */
    public static void pressHighScore(Stage stage) {
        run(() -> press(stage, Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2 + Gdx.graphics.getWidth() / 14));
    }

    /** The Preferences as a new start of the program reads them from disk. */
    public static Preferences savedPreferences() {
        return new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(preferencesFolder, "com.jalnetor.car"),
                Files.FileType.Absolute));
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            return (T) declared(owner.getClass(), name).get(owner);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setField(Object owner, String name, Object value) {
        try {
            declared(owner.getClass(), name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field declared(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static Object call(Object owner, String name, int argument) {
        try {
            Method method = owner.getClass().getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            return method.invoke(owner, argument);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

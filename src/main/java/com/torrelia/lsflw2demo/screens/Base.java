/*
 * Starts the game in the engine's load order. onLoadEngine sets the shared World references, the
 * screen size and the colours, onLoadResources makes the font the Loader needs, and onLoadScene
 * shows the Loader. After loading, an update handler runs one step per frame: the other fonts, the
 * click sound, then the menu scene. The activity then handles the back key in battles, the
 * parallax offset and the paused flag.
 */
package com.torrelia.lsflw2demo.screens;

import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.gui.BattleGUI;
import com.torrelia.lsflw2demo.tls.Loader;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;

/**
 * The game's activity. It loads the engine and the first font, shows the loading steps one frame
 * each through a Loader, then sets the main menu as the scene.
 */
public class Base extends BaseScreen {

    /** "low" below 480 px of height, else "normal". */
    public static String gfxSize = "normal";
    public Font font_ocra_10, font_SG10_12_nearest, font_visitor;
    public Sound click;
    public boolean paused;
    public boolean parallaxUpdated;
    public BattleGUI battleGUI;
    private Loader loader;

    @Override
    public Engine onLoadEngine() {
        // World.main must be set before loadColors, because the saved settings are read through
        // it.
        World.main = this;
        World.runActivity = this;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        CAMERA_WIDTH = metrics.widthPixels;
        CAMERA_HEIGHT = metrics.heightPixels;
        // A display 480 px high gets "normal" and one 240 px high gets "low". Asset paths pick
        // their folder by this value.
        gfxSize = CAMERA_HEIGHT < 480 ? "low" : "normal";
        World.loadColors();
        return new Engine(new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
    }

    @Override
    public void onLoadResources() {
        font_ocra_10 = FontFactory.createFromAsset(this, "gfx/fonts/ocra.ttf", 10);
    }

    @Override
    public Scene onLoadScene() {
        final Scene scene = new Scene();
        loader = new Loader(10, 10, font_ocra_10);
        scene.attachChild(loader);
        return scene;
    }

    @Override
    public void onLoadComplete() {
        mEngine.getScene().registerUpdateHandler(new IUpdateHandler() {
            // Counts the frames since loading finished: 0, 1, 2, then higher values that loadStep
            // ignores.
            private int step;

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                loadStep(step++);
            }

            @Override
            public void reset() {
            }
        });
    }

    private void loadStep(final int pStep) {
        if (pStep == 0) {
            showStep("Loading fonts");
            // Only the Loader's font has to exist before the first scene; these two load here.
            font_SG10_12_nearest = FontFactory.createFromAsset(this, "gfx/fonts/SG10.ttf", 12);
            font_visitor = FontFactory.createFromAsset(this, "gfx/fonts/visitor.ttf", 10);
        } else if (pStep == 1) {
            showStep("Loading sounds");
            click = SoundFactory.createSoundFromAsset(this, "sfx/click.wav");
        } else if (pStep == 2) {
            showStep("Loading the menu");
            // Replaces the loading scene. The back key from a battle builds the menu the same way,
            // but passes true.
            mEngine.setScene(new MainMenu(CAMERA_WIDTH, CAMERA_HEIGHT, false));
        }
    }

    private void showStep(final String pStep) {
        World.log(pStep);
        loader.addText(pStep);
    }

    /** Moves the battle's background layer with the camera at half its speed. */
    public void updateParallax() {
        if (mEngine.getScene() instanceof BattleScene) {
            final ZoomCamera camera = mEngine.getCamera();
            ((BattleScene) mEngine.getScene()).parallax.setPosition(camera.getCenterX() / 2 - CAMERA_WIDTH / 2, camera.getCenterY() / 2 - CAMERA_HEIGHT / 2);
        }
        parallaxUpdated = true;
    }

    /** Back in a battle returns to the level grid, with the camera as the menu needs it. */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK && mEngine.getScene() instanceof BattleScene) {
            final ZoomCamera camera = mEngine.getCamera();
            // The battle's zoom and bounds would carry over to the menu, so they are reset to the
            // plain screen view first.
            camera.setBoundsEnabled(false);
            camera.setZoomFactor(1);
            camera.setCenter(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2);
            World.selectedStar = null;
            mEngine.setScene(new MainMenu(CAMERA_WIDTH, CAMERA_HEIGHT, true));
            return true;
        }
        // Other keys, and back outside a battle, go to the activity's own handling.
        return super.onKeyDown(pKeyCode, pEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}

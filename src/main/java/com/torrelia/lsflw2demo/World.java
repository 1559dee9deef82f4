package com.torrelia.lsflw2demo;

import android.util.Log;

import com.torrelia.lsflw2demo.screens.Base;

/**
 * The game's shared state: the running activity, the menu state, the player colours and the
 * selected star.
 */
public final class World {

    /** The demo build. */
    public static final boolean isDmo = true;
    public static Base main;
    public static Base runActivity;
    /** 100 main buttons, 101 level grid, 102 generator window, 148 statistics. */
    public static int current_menu;
    /** The colours a player can take in the settings, by their saved index. */
    public static final float[][] colors = { { 0.2f, 0.6f, 1f }, { 1f, 0.3f, 0.3f }, { 0.3f, 0.9f, 0.3f }, { 1f, 0.85f, 0.2f } };
    /** Set from the saved settings by loadColors(). */
    public static float[] player1, player2;
    /** Width and height of a battle map. */
    public static final float[] size2 = { 1600, 1600 };
    public static Star selectedStar;

    public static void log(final String pText) {
        Log.i("World", pText);
    }

    /** 1001 is the click. Plays only while the sound setting is on (frame 0). */
    public static void playSound(final int pSound) {
        if (pSound == 1001 && Save.getSetting("sound") == 0) {
            main.click.play();
        }
    }

    public static void closeApp() {
        main.finish();
    }

    public static void loadColors() {
        player1 = colors[Save.getSetting("player1")];
        player2 = colors[Save.getSetting("player2")];
    }
}

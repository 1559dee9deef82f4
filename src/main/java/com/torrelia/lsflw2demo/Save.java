package com.torrelia.lsflw2demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved progress and settings. A level is saved under "pack-level": -1 locked, 0 open, above 0
 * won. Level 1-1 starts open, every other one locked.
 */
public final class Save {

    private static SharedPreferences prefs() {
        return World.main.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /** The full-version check. Nothing in the game sets it. */
    public static boolean getIsFull() {
        return prefs().getBoolean("full", false);
    }

    public static int getLevelStatus(final String pLevel) {
        return prefs().getInt(pLevel, pLevel.equals("1-1") ? 0 : -1);
    }

    /** Opens a locked level; an open or won one stays as it is. */
    public static void openLevel(final String pLevel) {
        if (getLevelStatus(pLevel) == -1) {
            prefs().edit().putInt(pLevel, 0).apply();
        }
    }

    /** How many of the pack's 18 levels have at least that status: 1 counts the won, 0 the open. */
    public static int countLevels(final int pPack, final int pMinStatus) {
        int count = 0;
        for (int level = 1; level <= 18; level++) {
            if (getLevelStatus(pPack + "-" + level) >= pMinStatus) {
                count++;
            }
        }
        return count;
    }

    /** Settings are kept as the frame of their switcher. Player 2 starts on the second colour. */
    public static int getSetting(final String pKey) {
        return prefs().getInt(pKey, pKey.equals("player2") ? 1 : 0);
    }

    public static void setSetting(final String pKey, final int pValue) {
        prefs().edit().putInt(pKey, pValue).apply();
    }
}

/*
 * Drives the main menu and its windows by tapping fixed 800x480 spots, then checks what opens,
 * what World.current_menu becomes, which pages are started and what is saved. Sounds are counted
 * through the log: Sound.play writes one line tagged AndEngine, so a rise of one in clicks() means
 * one sound played. Windows are closed at (455, 425) throughout, and restart() is used to check
 * what survives in the save preferences.
 */
package com.torrelia.lsflw2demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.screens.menu.LevelButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The main menu at 800x480: [play] in the middle, [x] top left, [credits] [help] [settings] along the bottom. */
public class MenuTest extends GameTest {

    /**
     * Counts every log line tagged AndEngine so far; only the difference between two readings is
     * compared.
     */
    private static int clicks() {
        return ShadowLog.getLogsForTag("AndEngine").size();
    }

    @Test
    public void playShowsTheLevelGridBackReturnsAndExitCloses() {
        // Play opens the grid (101). (42, 240) is the grid's back button, returning to 100, and
        // (27, 27) is exit, which finishes the activity.
        tap(400, 240);
        assertEquals(101, World.current_menu);
        tap(42, 240);
        assertEquals(100, World.current_menu);
        tap(27, 27);
        assertTrue(World.main.isFinishing());
    }

    @Test
    public void helpAndCreditsOpenWithTextAndCloseToTheMainButtons() {
        tap(400, 453);
        assertTrue(menu().windowHelp.isVisible());
        assertTrue(texts(menu().windowHelp).contains("pinch with two fingers to zoom"));
        // While help is open the play spot has no effect, so the menu value stays 100.
        tap(400, 240);
        assertEquals("play is hidden under the window", 100, World.current_menu);
        tap(455, 425);
        assertFalse(menu().windowHelp.isVisible());
        // Credits at (60, 453) open and close the same way, after which play works again.
        tap(60, 453);
        assertTrue(menu().windowCredits.isVisible());
        tap(455, 425);
        assertFalse(menu().windowCredits.isVisible());
        tap(400, 240);
        assertEquals(101, World.current_menu);
    }

    @Test
    public void settingsSwitchSoundAndColoursAreSavedAndApplied() {
        tap(740, 453);
        assertTrue(menu().windowSettings.isVisible());
        final int clicks = clicks();
        // (448, 136) switches sound off here, so neither it nor the two colour taps after it add a
        // log line to the count taken just before.
        tap(448, 136);
        tap(424, 208);
        tap(424, 280);
        assertEquals("sound is off", clicks, clicks());
        // After the colour taps, player 1 and level button 6 carry palette entry 1, and the title
        // carries entry 2.
        assertArrayEquals(World.colors[1], World.player1, 0);
        assertArrayEquals(World.colors[1], menu().levelButtonsList.get(5).sprite.getColor(), 0);
        assertArrayEquals(World.colors[2], menu().title.getColor(), 0);
        tap(455, 425);
        assertFalse(menu().windowSettings.isVisible());

        // After restart the colour comes back from the save. Tapping the sound switch turns sound
        // on, and its own click is the one extra line.
        restart();
        assertArrayEquals(World.colors[1], World.player1, 0);
        tap(740, 453);
        tap(448, 136);
        assertEquals("sound is on again", clicks + 1, clicks());
    }

    @Test
    public void fullVersionFacebookAndTwitterOpenTheirPages() {
        // The full-version button at (400, 50) and the two social buttons at the right edge each
        // start a view of their page.
        tap(400, 50);
        assertEquals("https://market.android.com/details?id=YOUR_APP_ID", nextUrl());
        tap(775, 46);
        assertEquals("http://www.facebook.com/example_game", nextUrl());
        tap(775, 94);
        assertEquals("https://twitter.com/example_author", nextUrl());
        assertFalse(texts(menu()).contains("Unlocked by AppGratis!"));

        // With the full flag saved and the game restarted, the menu shows the unlocked line.
        save().edit().putBoolean("full", true).commit();
        restart();
        assertTrue(texts(menu()).contains("Unlocked by AppGratis!"));
    }

    @Test
    public void demoWindowOffersTheStoreAndReturnsWhereItWasOpened() {
        // (400, 325) on the main menu opens the demo window. (345, 425) in it opens the store, and
        // (455, 425) closes it back to 100.
        tap(400, 325);
        assertTrue(menu().demoWindow.isVisible());
        tap(345, 425);
        assertEquals("https://market.android.com/details?id=YOUR_APP_ID", nextUrl());
        tap(455, 425);
        assertEquals(100, World.current_menu);

        // On the grid, (740, 453) opens the same window, and closing it returns to the grid (101)
        // rather than to the main menu.
        tap(400, 240);
        tap(740, 453);
        assertTrue(menu().demoWindow.isVisible());
        tap(455, 425);
        assertFalse(menu().demoWindow.isVisible());
        assertEquals(101, World.current_menu);
    }

    @Test
    public void buttonsShowThePressedTileForAMomentAndActOnRelease() {
        tap(400, 240);
        final LevelButton level1 = menu().levelButtonsList.get(0);
        final int clicks = clicks();
        // Pressing level 1 without lifting shows tile 1 tinted in player 2's colour after 0.1 s.
        // By 0.4 s it is back to tile 0 in player 1's colour, still on the menu.
        touch(MotionEvent.ACTION_DOWN, 165, 146);
        frames(0.1f);
        assertEquals(1, level1.sprite.getCurrentTileIndex());
        assertArrayEquals(World.player2, level1.sprite.getColor(), 0);
        frames(0.3f);
        assertEquals(0, level1.sprite.getCurrentTileIndex());
        assertArrayEquals(World.player1, level1.sprite.getColor(), 0);
        assertTrue(World.main.getEngine().getScene() instanceof MainMenu);
        // Only the release starts the battle, and it plays exactly one sound.
        touch(MotionEvent.ACTION_UP, 165, 146);
        assertFalse(World.main.getEngine().getScene() instanceof MainMenu);
        assertEquals(clicks + 1, clicks());
    }
}

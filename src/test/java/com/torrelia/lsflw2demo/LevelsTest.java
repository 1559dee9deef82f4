/*
 * Checks the level grid reached by play: which levels show as open, locked or won from the save
 * preferences, how packs unlock, the pack arrows, the vote and statistics buttons, and starting a
 * battle. Each test writes level results into the save preferences before tapping play, so the
 * grid reads them on opening. Results are keyed pack-level, such as 1-18. In these tests -1 reads
 * as locked, 0 as open, and 1 or more as won.
 */
package com.torrelia.lsflw2demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.torrelia.lsflw2demo.screens.BattleScene;
import com.torrelia.lsflw2demo.screens.MainMenu;

import org.junit.Test;
import org.robolectric.Shadows;

/** The level grid at 800x480: level 1 at (165, 146), 94 px between levels; the pack arrows under it. */
public class LevelsTest extends GameTest {

    @Test
    public void gridShowsEighteenLevelsAndLockedOnesTakeNoTouch() {
        tap(400, 240);
        // Eighteen levels per pack; with three packs the total shown is 54, none of them won on a
        // fresh save.
        assertEquals(18, menu().levelButtonsList.size());
        assertEquals("1\nopen\n", texts(menu().levelButtonsList.get(0)));
        assertEquals("2\nlocked\n", texts(menu().levelButtonsList.get(1)));
        assertTrue(texts(menu()).contains("won 0/54"));
        // Level 2 is locked, so a tap on it at 165 + 94 = 259 leaves the menu in place.
        tap(259, 146);
        assertTrue(World.main.getEngine().getScene() instanceof MainMenu);
    }

    @Test
    public void packSwitcherStepsThroughPacksOneToThree() {
        save().edit().putInt("2-1", 2).commit();
        tap(400, 240);
        // The right arrow at (484, 396) steps to pack 2, where the saved win for 2-1 shows.
        tap(484, 396);
        assertTrue(texts(menu()).contains("pack 2"));
        assertEquals("1\nwon\n", texts(menu().levelButtonsList.get(0)));
        tap(484, 396);
        // Two more taps from pack 2 end on pack 3. With 2-18 not won, level 1 of pack 3 is locked.
        tap(484, 396);
        assertTrue(texts(menu()).contains("pack 3"));
        assertEquals("1\nlocked\n", texts(menu().levelButtonsList.get(0)));
        // The left arrow at (316, 396) steps back one pack.
        tap(316, 396);
        assertTrue(texts(menu()).contains("pack 2"));
    }

    @Test
    public void winningThePacksLastLevelOpensTheNextPackAndNeverLowersAWin() {
        // With 1-18 only open, entering the grid leaves pack 2 locked at -1.
        save().edit().putInt("1-18", 0).commit();
        tap(400, 240);
        assertEquals(-1, Save.getLevelStatus("2-1"));
        // Back to the main menu, so the next tap on play enters the grid again with the new
        // values.
        tap(42, 240);

        // Now 1-18 is won (2), 2-1 holds 3 and 2-18 is won (1). On entry 2-1 keeps its 3 instead
        // of dropping to open, 3-1 becomes open (0), and these three wins give won 3/54.
        save().edit().putInt("1-18", 2).putInt("2-1", 3).putInt("2-18", 1).commit();
        tap(400, 240);
        assertEquals(3, Save.getLevelStatus("2-1"));
        assertEquals(0, Save.getLevelStatus("3-1"));
        assertTrue(texts(menu()).contains("won 3/54"));
    }

    @Test
    public void voteOpensTheStorePageOnceThenHides() {
        tap(400, 240);
        // The vote button sits at the top of the grid. Its first tap opens the store page; its
        // second starts no activity at all.
        tap(400, 36);
        assertEquals("https://market.android.com/details?id=com.torrelia.lsflw2demo", nextUrl());
        tap(400, 36);
        assertNull(Shadows.shadowOf(World.main).getNextStartedActivity());
    }

    @Test
    public void statisticsCountTheSavedProgressAndCloseToTheGrid() {
        // With 1-1 won, 1-2 open and 3-4 won, the window counts a won level as open too. That
        // gives pack 1 one won and two open, and pack 3 one won and one open.
        save().edit().putInt("1-1", 2).putInt("1-2", 0).putInt("3-4", 1).commit();
        tap(400, 240);
        // (60, 453) on the grid opens the statistics window with menu value 148; its close button
        // at (455, 425) returns to the grid's 101.
        tap(60, 453);
        assertEquals(148, World.current_menu);
        final String text = texts(menu().windowStatistics);
        assertTrue(text, text.contains("pack 1: 1 won, 2 open of 18\npack 2: 0 won, 0 open of 18\npack 3: 1 won, 1 open of 18"));
        tap(455, 425);
        assertFalse(menu().windowStatistics.isVisible());
        assertEquals(101, World.current_menu);
    }

    @Test
    public void anOpenLevelStartsItsBattleAndBackReturnsToTheGrid() {
        tap(400, 240);
        // Level 1 is open, so this tap starts its battle.
        tap(165, 146);
        assertTrue(World.main.getEngine().getScene() instanceof BattleScene);
        // Back from a battle returns to the grid with the camera reset to centre x 400 and zoom 1.
        // A further tap at (42, 240), the grid's back button, goes on to the main menu (100).
        World.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(World.main.getEngine().getScene() instanceof MainMenu);
        assertEquals(101, World.current_menu);
        assertEquals(400, World.main.getEngine().getCamera().getCenterX(), 0);
        assertEquals(1, World.main.getEngine().getCamera().getZoomFactor(), 0);
        tap(42, 240);
        assertEquals(100, World.current_menu);
    }
}

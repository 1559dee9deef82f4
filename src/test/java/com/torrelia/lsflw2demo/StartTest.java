/*
 * Checks the start-up that GameTest's setup runs: the loading steps logged under the World tag in
 * their order, the main menu as the first scene with menu value 100, and the graphics size picked
 * from the screen. The default 800x480 screen gives normal, while a 480x320 screen, set for one
 * test through Config, gives low.
 */
package com.torrelia.lsflw2demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTest {

    @Test
    public void startShowsLoadingStepsThenMainMenu() {
        final List<String> log = new ArrayList<String>();
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("World")) {
            log.add(item.msg);
        }
        assertEquals(List.of("Loading fonts", "Loading sounds", "Loading the menu", "Creating a menu...", "The menu is created."), log);
        assertTrue(World.main.getEngine().getScene() instanceof MainMenu);
        assertEquals(100, World.current_menu);
        assertEquals("normal", Base.gfxSize);
    }

    @Test
    @Config(qualifiers = "w480dp-h320dp-land")
    public void smallScreenStartsOnLowGraphics() {
        assertEquals("low", Base.gfxSize);
        assertTrue(World.main.getEngine().getScene() instanceof MainMenu);
    }
}

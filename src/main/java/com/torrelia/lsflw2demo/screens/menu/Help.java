/*
 * A menu window of fixed help text on level packs, battle map controls and settings, closed by
 * MenuWindow's [close] back to the main buttons. The text must fit within the 1000 characters of
 * MenuWindow's text.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.screens.MainMenu;

public class Help extends MenuWindow {

    public Help(final MainMenu pMenu) {
        super(pMenu, "HELP\n\n"
                + "[play] shows the levels of a pack. Open levels can be played,\n"
                + "locked ones open as you win. Winning the last level of a pack\n"
                + "opens the next pack; the arrows under the grid switch packs.\n\n"
                + "On the battle map:\n"
                + "- drag with one finger to move the map, it glides on release\n"
                + "- pinch with two fingers to zoom\n"
                + "- touch a star to select it, tap the empty map to unselect\n"
                + "- the back key returns to the levels\n\n"
                + "[settings] turns the sound on or off and sets the colours.");
    }
}

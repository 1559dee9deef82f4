/*
 * A menu window of plain credit text, with only MenuWindow's [close] button, which returns to the
 * main buttons.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.screens.MainMenu;

public class Credits extends MenuWindow {

    public Credits(final MainMenu pMenu) {
        super(pMenu, "CREDITS\n\n"
                + "A strategy game for Android, written in Java\n"
                + "on AndEngine, an OpenGL ES game engine.\n\n"
                + "Thank you for playing!");
    }
}

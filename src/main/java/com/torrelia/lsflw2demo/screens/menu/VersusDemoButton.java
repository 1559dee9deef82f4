/*
 * A main-menu button that, in the demo, opens the DemoWindow through the menu and plays the click.
 * It takes touches through the menu from the start.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.tls.gButton;

/** The demo's [versus] button: versus games are the full version's, so it opens the DemoWindow. */
public class VersusDemoButton extends gButton {

    private final MainMenu menu;

    public VersusDemoButton(final float pX, final float pY, final MainMenu pMenu) {
        super(pX, pY, "gfx/menu/main/" + Base.gfxSize + "/versus.png", true);
        this.menu = pMenu;
        this.touchActionEnabled = true;
        this.colorChangeEnabled = false;
        this.registerTouchIn(pMenu);
    }

    @Override
    public void actionStart() {
        this.menu.openDemoWindow();
        // Plays only while the sound setting is on, after the window has opened.
        World.playSound(1001);
    }
}

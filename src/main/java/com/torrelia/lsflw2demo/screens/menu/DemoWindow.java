package com.torrelia.lsflw2demo.screens.menu;

import android.content.Intent;
import android.net.Uri;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.MainMenu;

/** Tells the demo player that a feature is the full version's, and offers its store page. */
public class DemoWindow extends MenuWindow {

    public DemoWindow(final MainMenu pMenu) {
        super(pMenu, "DEMO\n\n"
                + "Versus games and custom games are in the full version.\n"
                + "Get it from the store to play them.");
        this.addButton("store", true, new Runnable() {
            @Override
            public void run() {
                World.main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=YOUR_APP_ID")));
            }
        });
    }

    /** Back to the level grid when it was open (101), else to the main buttons. */
    @Override
    protected void close() {
        this.setEnabled(false);
        if (World.current_menu == 101) {
            this.menu.showLevels(true);
        } else {
            this.menu.showMainButtons(true);
        }
    }
}

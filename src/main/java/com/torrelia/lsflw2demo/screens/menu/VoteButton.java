/*
 * Opens the store page for this app's own package name, saves "voted" as 1, then hides and
 * disables itself. Not voted is the start, since getSetting gives 0 for this key.
 */
package com.torrelia.lsflw2demo.screens.menu;

import android.content.Intent;
import android.net.Uri;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.tls.gButton;

/** [rate] opens the game's store page; it shows until the player has used it once. */
public class VoteButton extends gButton {

    public VoteButton(final float pX, final float pY, final MainMenu pMenu) {
        super(pX, pY, "gfx/menu/levels/" + Base.gfxSize + "/vote.png", true);
        this.touchActionEnabled = true;
        this.registerTouchIn(pMenu);
    }

    @Override
    public void actionStart() {
        World.main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + World.main.getPackageName())));
        Save.setSetting("voted", 1);
        this.updateButton();
        World.playSound(1001);
    }

    public void updateButton() {
        final boolean voted = Save.getSetting("voted") == 1;
        this.setVisible(!voted);
        // Touch is turned off together with visibility, so a hidden button takes no press.
        this.touchActionEnabled = !voted;
    }
}

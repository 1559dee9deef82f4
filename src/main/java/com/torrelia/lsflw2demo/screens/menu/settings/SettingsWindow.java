/*
 * Builds three switchers down the window's middle, each tied to one saved setting. A touch saves
 * the next frame, resets all three frames from the saved values, reloads World's colours and
 * recolours the menu. Showing the window hides the main buttons.
 */
package com.torrelia.lsflw2demo.screens.menu.settings;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.screens.menu.MenuWindow;
import com.torrelia.lsflw2demo.tls.gSwitcher;

import org.anddev.andengine.entity.text.Text;

/**
 * Sound on/off and the two player colours, each a switcher whose frame is the saved setting. A
 * touch steps to the next frame, saves it and applies the colours to the menu.
 */
public class SettingsWindow extends MenuWindow {

    private final gSwitcher sound, colorPlayer1, colorPlayer2;

    public SettingsWindow(final MainMenu pMenu) {
        super(pMenu, "SETTINGS");
        // The sound switcher has 2 frames, and frame 0 is on, since World.playSound plays only
        // then. The colour switchers have one frame per World.colors entry.
        this.sound = this.addSwitcher(0.25f, "sound", "sound", 2, "sound");
        this.colorPlayer1 = this.addSwitcher(0.4f, "player 1", "colors", World.colors.length, "player1");
        this.colorPlayer2 = this.addSwitcher(0.55f, "player 2", "colors", World.colors.length, "player2");
    }

    private gSwitcher addSwitcher(final float pY, final String pLabel, final String pAsset, final int pFrames, final String pSetting) {
        // The left edge sits at the screen centre, and pY is a share of the height. On a 480-high
        // screen the rows are at 120, 192 and 264.
        final gSwitcher switcher = new gSwitcher(Base.CAMERA_WIDTH / 2, Base.CAMERA_HEIGHT * pY, "gfx/menu/settings/" + Base.gfxSize + "/" + pAsset + ".png", 256, 64, true, pFrames) {
            @Override
            public void actionStart() {
                // Steps to the next frame and wraps: frame 3 of 4 colours saves (3 + 1) % 4 = 0.
                // The save comes first because loadColors reads the saved settings.
                Save.setSetting(pSetting, (this.sprite.getCurrentTileIndex() + 1) % pFrames);
                updateButtons();
                World.loadColors();
                menu.updateColor();
                World.playSound(1001);
            }
        };
        switcher.touchActionEnabled = true;
        switcher.colorChangeEnabled = false;
        switcher.registerTouchIn(this.menu);
        this.attachChild(switcher);
        final Text label = new Text(0, 0, World.main.font_ocra_10, pLabel);
        // The label ends 10 px left of the centre and is centred on the switcher's height.
        label.setPosition(Base.CAMERA_WIDTH / 2 - 10 - label.getWidth(), switcher.getY() + (switcher.getHeight() - label.getHeight()) / 2);
        this.attachChild(label);
        return switcher;
    }

    /**
     * Only this sets the frames from the saved settings.
     */
    public void updateButtons() {
        this.sound.sprite.setCurrentTileIndex(Save.getSetting("sound"));
        this.colorPlayer1.sprite.setCurrentTileIndex(Save.getSetting("player1"));
        this.colorPlayer2.sprite.setCurrentTileIndex(Save.getSetting("player2"));
    }

    /** The main buttons hide under the open window, as under the other windows. */
    @Override
    public void setEnabled(final boolean pValue) {
        super.setEnabled(pValue);
        if (pValue) {
            // Closing goes through MenuWindow.close, which shows the main buttons again.
            this.menu.showMainButtons(false);
        }
    }
}

/*
 * Places the pack label and two arrow buttons below the last level button, centred on the level
 * background. Each arrow moves numberOfPack by one within 1 to 3, relabels, and asks the menu to
 * redraw.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.tls.CenteredText;
import com.torrelia.lsflw2demo.tls.GSprite;
import com.torrelia.lsflw2demo.tls.gButton;

import org.anddev.andengine.entity.Entity;

import java.util.List;

/**
 * The pack's name between two arrows, under the grid and centred on the level background. A step
 * through packs 1 to 3 redraws the grid through MainMenu.updateMenu().
 */
public class LevelpackSwitcher extends Entity {

    public int numberOfPack = 1;
    private final MainMenu menu;
    private final CenteredText label;

    public LevelpackSwitcher(final List<LevelButton> pButtons, final GSprite pBack, final MainMenu pMenu) {
        this.menu = pMenu;
        // The list must not be empty, because its last button sets the row's height.
        final LevelButton last = pButtons.get(pButtons.size() - 1);
        final float centerX = pBack.getX() + pBack.getWidth() / 2;
        // The button's y is within its parent, so the parent's y is added. A grid at 100 with a
        // button at 200, 50 high, gives 360.
        final float y = last.getParent().getY() + last.getY() + last.getHeight() + 10;
        final gButton previous = this.addArrow("prev", -1);
        final gButton next = this.addArrow("next", 1);
        // The arrows stand 60 px on either side of the centre, and the label is centred between
        // them.
        previous.setPosition(centerX - 60 - previous.getWidth(), y);
        next.setPosition(centerX + 60, y);
        this.label = new CenteredText(centerX, y + next.getHeight() / 2, World.main.font_ocra_10, "pack 1", 6, 0);
        this.attachChild(this.label);
    }

    private gButton addArrow(final String pName, final int pStep) {
        final gButton arrow = new gButton(0, 0, "gfx/menu/levels/" + Base.gfxSize + "/" + pName + ".png", true) {
            @Override
            public void actionStart() {
                // Clamped: next on pack 3 gives min(3, 4) = 3. A press at an end still redraws and
                // clicks.
                numberOfPack = Math.max(1, Math.min(3, numberOfPack + pStep));
                label.setText("pack " + numberOfPack);
                menu.updateMenu();
                World.playSound(1001);
            }
        };
        arrow.touchActionEnabled = true;
        arrow.registerTouchIn(this.menu);
        this.attachChild(arrow);
        return arrow;
    }
}

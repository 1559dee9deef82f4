package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.MainMenu;
import com.torrelia.lsflw2demo.tls.gButton;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * A window over the menu: a dark panel, its text and a [close] button in the bottom row. Like the
 * menu's hidden groups, a hidden window stands off screen, so its buttons take no touch.
 */
public class MenuWindow extends Entity {

    protected final MainMenu menu;
    protected final ChangeableText text;

    public MenuWindow(final MainMenu pMenu, final String pText) {
        this.menu = pMenu;
        final Rectangle panel = new Rectangle(20, 25, Base.CAMERA_WIDTH - 40, Base.CAMERA_HEIGHT - 50);
        panel.setColor(0, 0, 0);
        panel.setAlpha(0.85f);
        this.attachChild(panel);
        this.text = new ChangeableText(40, 40, World.main.font_ocra_10, pText, 1000);
        this.attachChild(this.text);
        this.addButton("close", false, new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
        this.updateColors();
        this.setEnabled(false);
    }

    /** A button of the bottom row, left or right of the middle. */
    protected gButton addButton(final String pName, final boolean pLeft, final Runnable pAction) {
        final gButton button = new gButton(0, 0, "gfx/menu/windows/" + Base.gfxSize + "/" + pName + ".png", true) {
            @Override
            public void actionStart() {
                World.playSound(1001);
                pAction.run();
            }
        };
        button.setPosition(pLeft ? Base.CAMERA_WIDTH / 2 - 5 - button.getWidth() : Base.CAMERA_WIDTH / 2 + 5, Base.CAMERA_HEIGHT - 35 - button.getHeight());
        button.touchActionEnabled = true;
        button.registerTouchIn(this.menu);
        this.attachChild(button);
        return button;
    }

    public void setEnabled(final boolean pValue) {
        this.setVisible(pValue);
        this.setPosition(pValue ? 0 : -5000, pValue ? 0 : -5000);
    }

    protected void close() {
        this.setEnabled(false);
        this.menu.showMainButtons(true);
    }

    public void updateColors() {
        this.text.setColor(World.player1[0], World.player1[1], World.player1[2]);
    }
}

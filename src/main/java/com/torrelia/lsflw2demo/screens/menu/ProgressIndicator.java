/*
 * Adds up the won levels of packs 1 to 3 with Save.countLevels and shows "won N/54", since 54 is 3
 * packs of 18. The text changes only when updateStatCounter is called.
 */
package com.torrelia.lsflw2demo.screens.menu;

import com.torrelia.lsflw2demo.Save;
import com.torrelia.lsflw2demo.World;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;

/** How many of the 54 levels are won. */
public class ProgressIndicator extends Entity {

    private final ChangeableText text;

    public ProgressIndicator(final float pX, final float pY) {
        super(pX, pY);
        // The text holds at most 20 characters; "won 54/54" needs 9.
        this.text = new ChangeableText(0, 0, World.main.font_ocra_10, "", 20);
        this.attachChild(this.text);
    }

    public void updateStatCounter() {
        int won = 0;
        for (int pack = 1; pack <= 3; pack++) {
            won += Save.countLevels(pack, 1);
        }
        this.text.setText("won " + won + "/54");
    }
}

package com.torrelia.lsflw2demo.effects;

import com.torrelia.lsflw2demo.World;

import org.anddev.andengine.entity.primitive.Rectangle;

/** The screen-sized effect layer over the menu: a faint wash of player 1's colour. */
public class Monitor extends Rectangle {

    public Monitor(final float pWidth, final float pHeight) {
        super(0, 0, pWidth, pHeight);
        this.setAlpha(0.1f);
        this.updateColor();
    }

    public void updateColor() {
        this.setColor(World.player1[0], World.player1[1], World.player1[2]);
    }
}

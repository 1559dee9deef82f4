package com.torrelia.lsflw2demo;

import com.torrelia.lsflw2demo.gui.StarSelectGUI;
import com.torrelia.lsflw2demo.text.ShipCounter;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/** A star of the battle map with its ship count under it. A finger down on it selects it. */
public class Star extends Entity {

    /** True from a finger down on a star until that finger lifts. */
    public static boolean starTouched;
    /** False while the finger that selected this star is down. */
    public boolean touchUpMade = true;
    public final Sprite sprite;

    public Star(final float pX, final float pY, final int pShips) {
        super(pX, pY);
        final BitmapTextureAtlas texture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        World.main.getEngine().getTextureManager().loadTexture(texture);
        // The touch is not consumed: MapScroller, the scene's listener, still sees it and ends it.
        this.sprite = new Sprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, World.main, "gfx/battle/star.png", 0, 0)) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    selectThis();
                }
                return false;
            }
        };
        this.attachChild(this.sprite);
        final ShipCounter counter = new ShipCounter();
        counter.setPosition(this.sprite.getWidth() / 2 - 12, this.sprite.getHeight());
        counter.updateText(String.valueOf(pShips));
        this.attachChild(counter);
    }

    private void selectThis() {
        starTouched = true;
        this.touchUpMade = false;
        World.selectedStar = this;
        StarSelectGUI.selectTouch(this);
    }

    public void unSelectThis() {
        World.selectedStar = null;
        StarSelectGUI.unSelect();
    }
}

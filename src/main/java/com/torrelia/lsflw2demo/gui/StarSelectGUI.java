/*
 * One selection ring reached through a static reference. Each new instance becomes the ring that
 * the static calls move, so the newest battle's ring is the one used. Star calls selectTouch on a
 * finger down and unSelect when it is unselected. unSelectTouch only dims the ring, which stays
 * shown until unSelect.
 */
package com.torrelia.lsflw2demo.gui;

import com.torrelia.lsflw2demo.Star;
import com.torrelia.lsflw2demo.World;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The ring on the selected star of the running battle: full while the finger holds the star,
 * faint after the release, gone when the star is unselected.
 */
public class StarSelectGUI extends Sprite {

    /**
     * Set by the constructor, so the static methods need an instance made first.
     */
    private static StarSelectGUI mark;

    public StarSelectGUI() {
        super(0, 0, loadRegion());
        this.setVisible(false);
        mark = this;
    }

    private static TextureRegion loadRegion() {
        final BitmapTextureAtlas texture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        World.main.getEngine().getTextureManager().loadTexture(texture);
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, World.main, "gfx/battle/select.png", 0, 0);
    }

    public static void selectTouch(final Star pStar) {
        // Centres the ring on the star's sprite. For example, a 64-wide star with a 128-wide ring
        // puts the ring 32 left of the star's x.
        mark.setPosition(pStar.getX() + (pStar.sprite.getWidth() - mark.getWidth()) / 2, pStar.getY() + (pStar.sprite.getHeight() - mark.getHeight()) / 2);
        mark.setAlpha(1);
        mark.setVisible(true);
    }

    public static void unSelectTouch() {
        mark.setAlpha(0.5f);
    }

    public static void unSelect() {
        mark.setVisible(false);
    }
}

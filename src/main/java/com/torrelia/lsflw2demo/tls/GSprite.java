/*
 * A Sprite subclass that adds nothing: its one constructor passes position and texture region
 * straight to Sprite.
 */
package com.torrelia.lsflw2demo.tls;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GSprite extends Sprite {

    public GSprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }
}

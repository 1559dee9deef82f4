/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Keeps the atlases that were loaded; nothing reaches a GPU. */
public class TextureManager {
    private final Set<BitmapTextureAtlas> mLoaded = new HashSet<BitmapTextureAtlas>();

    public boolean loadTexture(final BitmapTextureAtlas pAtlas) {
        return mLoaded.add(pAtlas);
    }
}

/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** As large as one tile; shows the current tile. */
public class TiledSprite extends Sprite {
    private final TiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;

    public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= mTiledTextureRegion.getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + mTiledTextureRegion.getTileCount());
        }
        mCurrentTileIndex = pTileIndex;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }
}

/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.texture.region;

/** The image cut into equal columns and rows; tiles are counted row by row. */
public class TiledTextureRegion extends TextureRegion {
    private final int mColumns;
    private final int mRows;

    public TiledTextureRegion(final int pX, final int pY, final int pWidth, final int pHeight, final int pColumns, final int pRows) {
        super(pX, pY, pWidth, pHeight);
        mColumns = pColumns;
        mRows = pRows;
    }

    public int getTileWidth() {
        return mWidth / mColumns;
    }

    public int getTileHeight() {
        return mHeight / mRows;
    }

    public int getTileCount() {
        return mColumns * mRows;
    }
}

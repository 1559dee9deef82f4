/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
    private final int mX;
    private final int mY;
    protected final int mWidth;
    protected final int mHeight;
    private boolean mFlippedVertical;

    public TextureRegion(final int pX, final int pY, final int pWidth, final int pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setFlippedVertical(final boolean pFlippedVertical) {
        mFlippedVertical = pFlippedVertical;
    }
}

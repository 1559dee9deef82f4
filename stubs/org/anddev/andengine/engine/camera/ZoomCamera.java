/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.engine.camera;

/** Shows (width / zoom) x (height / zoom) of the scene around its centre; with bounds enabled the view keeps inside them. */
public class ZoomCamera {
    private final float mWidth;
    private final float mHeight;
    private float mCenterX;
    private float mCenterY;
    private float mZoomFactor = 1;
    private boolean mBoundsEnabled;
    private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;

    public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        mCenterX = pX + pWidth / 2;
        mCenterY = pY + pHeight / 2;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getMinX() {
        return mCenterX - mWidth / mZoomFactor / 2;
    }

    public float getMinY() {
        return mCenterY - mHeight / mZoomFactor / 2;
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(final float pZoomFactor) {
        mZoomFactor = pZoomFactor;
        setCenter(mCenterX, mCenterY);
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    public void setBounds(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
        mBoundsMinX = pMinX;
        mBoundsMaxX = pMaxX;
        mBoundsMinY = pMinY;
        mBoundsMaxY = pMaxY;
        setCenter(mCenterX, mCenterY);
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
        if (mBoundsEnabled) {
            mCenterX = keepInside(pCenterX, mWidth / mZoomFactor / 2, mBoundsMinX, mBoundsMaxX);
            mCenterY = keepInside(pCenterY, mHeight / mZoomFactor / 2, mBoundsMinY, mBoundsMaxY);
        }
    }

    /** A view wider than the bounds is centred on them. */
    private static float keepInside(final float pCenter, final float pHalf, final float pMin, final float pMax) {
        if (pMax - pMin < pHalf * 2) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter));
    }
}

/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** A node of the scene tree: position relative to the parent, scale about the scale centre, colour, visibility. */
public class Entity {
    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRotationCenterX;
    protected float mRotationCenterY;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX;
    private float mScaleCenterY;
    private boolean mVisible = true;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public void attachChild(final Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChild(final int pIndex) {
        return mChildren.get(pIndex);
    }

    public Entity getParent() {
        return mParent;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float[] getColor() {
        return new float[] { mRed, mGreen, mBlue };
    }

    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setScaleCenter(final float pX, final float pY) {
        mScaleCenterX = pX;
        mScaleCenterY = pY;
    }

    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void setScaleX(final float pScaleX) {
        mScaleX = pScaleX;
    }

    public void setScaleY(final float pScaleY) {
        mScaleY = pScaleY;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /** A point in scene coordinates turned into this entity's own, through every parent. */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        // Scale is undone about the scale centre, but rotation is ignored even though its fields
        // exist, unlike AndEngine, which converts through the full transformation, rotation
        // included. For example, mX 100, scale 2 and scale centre 0 map scene x 300 to local (300
        // - 100) / 2 = 100.
        final float[] point = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
        point[0] = (point[0] - mX - mScaleCenterX) / mScaleX + mScaleCenterX;
        point[1] = (point[1] - mY - mScaleCenterY) / mScaleY + mScaleCenterY;
        return point;
    }

    /**
     * Always updates in this stub, whereas AndEngine's Entity skips the update after
     * setIgnoreUpdate(true).
     */
    public final void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (int i = 0; i < mUpdateHandlers.size(); i++) {
            mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }
}

/*
 * Scrolls and zooms a map through a ZoomCamera, driven by scene touches and per-frame updates.
 * onSceneTouchEvent feeds the pinch detector, then updateStarTouch for tap deselection, then
 * scroll for drag panning, and on release clears the static star-touch state. onUpdate coasts the
 * camera with decaying speedX/speedY and refreshes the parallax whenever scrollChanged is set.
 * Star.starTouched and World.selectedStar, shared with the star code, hold off dragging and
 * coasting while a star is being handled. setBounds sets maxScale, the lowest zoom a pinch may
 * reach.
 */
package com.torrelia.lsflw2demo.tls;

import android.view.MotionEvent;

import com.torrelia.lsflw2demo.Star;
import com.torrelia.lsflw2demo.World;
import com.torrelia.lsflw2demo.gui.StarSelectGUI;
import com.torrelia.lsflw2demo.screens.Base;
import com.torrelia.lsflw2demo.screens.BaseScreen;
import com.torrelia.lsflw2demo.screens.BattleScene;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.detector.PinchZoomDetector;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

public class MapScroller implements Scene.IOnSceneTouchListener, IUpdateHandler, PinchZoomDetector.IPinchZoomDetectorListener {
    private float    speedX;
    private float    speedY;
    private float    boundX;
    private float    boundY;
    private boolean  touchDown               = false;
    private boolean  scrollChanged           = false;
    private boolean  canScroll;
    private float    maxScale;
    /**
     * Previous raw screen position of the pointer; each drag move shifts the camera by the
     * difference from it.
     */
    private float    lastX;
    private float    lastY;
    /**
     * Scene position of the last down event, compared on release to tell a tap from a drag.
     */
    private float    touchX;
    private float    touchY;
    /**
     * Static, so every MapScroller shares it and each constructor resets it to 5. While it is
     * above zero, onUpdate only refreshes the parallax and holds the speeds at zero.
     */
    private static float    _touchTimer =  5;
    private ZoomCamera camera;
    private Entity  _map;

    private PinchZoomDetector mPinchZoomDetector;
    private float mPinchZoomStartedCameraZoomFactor;

    public MapScroller(final ZoomCamera camera, float pBoundX, float pBoundY, Entity pMap) {
        this.boundX = pBoundX;
        this.boundY = pBoundY;
        this.camera = camera;
        this._map = pMap;
        _touchTimer = 5;
        if(MultiTouch.isSupportedByAndroidVersion()) {
            try{
                this.mPinchZoomDetector = new PinchZoomDetector(this);
            } catch (final MultiTouchException e) {
                this.mPinchZoomDetector = null;
            }
        } else {
            this.mPinchZoomDetector = null;
        }
    }

    public void setBounds(float pBoundX, float pBoundY) {
        this.boundX = pBoundX;
        this.boundY = pBoundY;
        speedX = 0;
        speedY = 0;
        this.camera.setBoundsEnabled(true);
        this.camera.setBounds(0, pBoundX, 0, pBoundY);
        // maxScale is the zoom factor at which the camera shows the whole bound height. For
        // example, a camera height of 480 and pBoundY 960 give 0.5, raised by a tenth to 0.55 when
        // pBoundX equals World.size2[0].
        maxScale = BaseScreen.CAMERA_HEIGHT / pBoundY;
        if(World.size2[0] == pBoundX){
            maxScale = maxScale + maxScale*0.1f;
        }
        if(Base.gfxSize == "low"){
            this.camera.setZoomFactor(BaseScreen.CAMERA_HEIGHT/480f);
        }else{
            this.camera.setZoomFactor(1);
        }
        this.camera.setCenter(0, 0);
    }

    /**
     * Refreshes the parallax at once rather than waiting for scrollChanged in onUpdate.
     */
    public void setCenter(float pX, float pY) {
        camera.setCenter(pX, pY);

        World.main.updateParallax();
    }


    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
        // Ready button update
        if (BattleScene.playStatus == 1004) {
            World.main.battleGUI.getReady.doReadyAction();
        }

        if (mPinchZoomDetector != null) {
            this.mPinchZoomDetector.onTouchEvent(touchEvent);
            // A zoom in progress turns dragging off, and a finger-down outside a zoom turns it
            // back on and marks the view changed. Without a detector, canScroll changes only
            // through setCanScroll.
            if(this.mPinchZoomDetector.isZooming()) {
                setCanScroll(false);
            } else {
                if(touchEvent.isActionDown()) {
                    setCanScroll(true);
                    scrollChanged = true;
                    World.main.parallaxUpdated = false;
                }
            }
        }

        updateStarTouch(touchEvent);
        scroll(pScene, touchEvent);

        // Any release clears the star-touch state.
        if (touchEvent.getAction() == TouchEvent.ACTION_UP) {
            Star.starTouched = false;

            if (World.selectedStar != null) {
                World.selectedStar.touchUpMade = true;
            }

            StarSelectGUI.unSelectTouch();
        }

        // Always reports the event as consumed.
        return true;
    }

    private void updateStarTouch(TouchEvent touchEvent){
        if (touchEvent.isActionDown()) {
            if (Star.starTouched)
                return;
            touchX = touchEvent.getX();
            touchY = touchEvent.getY();
        }
        // Exact equality with the down position means the finger did not move at all. Such a tap
        // deselects the selected star unless a star took the touch.
        if (touchEvent.isActionUp() && touchX == touchEvent.getX() && touchY == touchEvent.getY()) {
            if (World.selectedStar == null || Star.starTouched == true) {
                return;
            }
            World.selectedStar.unSelectThis();
        }
    }

    private float checkTouchX(float pValue) {
        return pValue;
    }

    private float checkTouchY(float pValue) {
        return pValue;
    }

    private void scroll(Scene pScene, TouchEvent touchEvent) {
        if((canScroll == true) && (World.selectedStar == null || Star.starTouched == false) ) {
            // Raw screen coordinates are used, so a drag moves the camera by the pixels dragged at
            // any zoom. checkTouchX/Y return their argument unchanged.
            MotionEvent evt = touchEvent.getMotionEvent();
            if (evt.getAction() == MotionEvent.ACTION_DOWN) {
                touchDown = true;
                lastX = checkTouchX(evt.getRawX());
                lastY = checkTouchY(evt.getRawY());
                speedX = 0;
                speedY = 0;
            } else if (evt.getAction() == MotionEvent.ACTION_UP) {
                touchDown = false;
            }

            if (touchDown == true && Star.starTouched == false && touchEvent.isActionMove()) {
                // The camera moves opposite to the finger: rawX going from 300 to 280 adds 20 to
                // the centre x, so the map follows the finger.
                camera.setCenter(camera.getCenterX() + (lastX - checkTouchX(evt.getRawX())),
                    camera.getCenterY() + (lastY - checkTouchY(evt.getRawY())));
                lastX = checkTouchX(evt.getRawX());
                lastY = checkTouchY(evt.getRawY());
                scrollChanged = true;
            } else if (touchDown == true && Star.starTouched == false && touchEvent.isActionMove() == false) {
                // Non-move events during a drag still refresh the last position, so the next move
                // measures from there.
                lastX = checkTouchX(evt.getRawX());
                lastY = checkTouchY(evt.getRawY());
            }
        }
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if(!World.main.paused) {
            if (Star.starTouched ) {
                // Held at 1 while a star is touched, so the parallax keeps updating for about one
                // more second after release.
                _touchTimer = 1;
                World.main.updateParallax();
            } else if (_touchTimer > 0) {
                // star touched recently update background
                World.main.updateParallax();
                _touchTimer -= pSecondsElapsed;
                speedY = 0;
                speedX = 0;
            } else if(World.selectedStar == null || World.selectedStar.touchUpMade == true){
                if (!touchDown && (speedX != 0 || speedY != 0) && !Star.starTouched
                        && (mPinchZoomDetector == null || !mPinchZoomDetector.isZooming())) {
                    // The centre moves by speed times elapsed time divided by zoom. For example,
                    // speedX 200 over 0.05 s at zoom 1 moves x by −10, and the decay then leaves
                    // speedX at 200 × 0.94 = 188.
                    camera.setCenter(
                        camera.getCenterX() - (speedX * pSecondsElapsed) / camera.getZoomFactor(),
                        camera.getCenterY() - (speedY * pSecondsElapsed) / camera.getZoomFactor());
                    // slower each time
                    speedX *= 1 - (1.2f * pSecondsElapsed);
                    speedY *= 1 - (1.2f * pSecondsElapsed);

                    // Speeds below 10 in magnitude snap to zero, which ends the coast.
                    if (speedX < 10 && speedX > -10) {
                        speedX = 0;
                    }
                    if (speedY < 10 && speedY > -10) {
                        speedY = 0;
                    }
                    scrollChanged = true;
                }

                // scrollChanged gathers drags, pinches and coasting, so the parallax is refreshed
                // once per frame.
                if (scrollChanged) {
                    World.main.updateParallax();
                    scrollChanged = false;
                }
            }
        }
    }
    public void checkBounds() {

    }

    @Override
    public void reset() {
    }

    public float getSpeedX() {
        return speedX;
    }

    public void setSpeedX(float speedX) {
        this.speedX = speedX;
    }

    public float getSpeedY() {
        return speedY;
    }

    public void setSpeedY(float speedY) {
        this.speedY = speedY;
    }

    public void cancelCurScrolling() {
        // Ends the current drag; moves are ignored until the next down event.
        touchDown = false;
    }

    @Override
    public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pSceneTouchEvent) {
        this.mPinchZoomStartedCameraZoomFactor = this.camera.getZoomFactor();
    }

    @Override
    public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, float pZoomFactor) {
        if(!World.main.paused) {
            // The target zoom is the zoom at pinch start times the pinch factor. Zooming in
            // applies only while the camera is at most 1.5 and is capped at 1.1; for example,
            // start 1.0 and factor 1.3 give 1.1. Zooming out applies only while the target stays
            // above maxScale, so a step to or below it is dropped.
            if(this.camera.getZoomFactor() < this.mPinchZoomStartedCameraZoomFactor * pZoomFactor){
                if(this.camera.getZoomFactor() <= 1.5f ){
                    updateScale(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor, false);
                }
            }else if(this.camera.getZoomFactor() > this.mPinchZoomStartedCameraZoomFactor * pZoomFactor){
                if(mPinchZoomStartedCameraZoomFactor * pZoomFactor > maxScale){
                    updateScale(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor, true);
                }
            }
            scrollChanged = true;
        }
    }

    private void updateScale(float pValue,Boolean isDecreases){
        // isDecreases picks the clamp: true floors the value at maxScale, false caps it at 1.1.
        if(isDecreases){
            if(pValue <= maxScale ){
                this.camera.setZoomFactor(maxScale);
            }else{
                this.camera.setZoomFactor(pValue);
            }
        }else{
            if(pValue >= 1.1f ){
                this.camera.setZoomFactor(1.1f);
            }else{
                this.camera.setZoomFactor(pValue);
            }
        }
    }

    @Override
    public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {

    }

    public void setCanScroll(boolean value){
        canScroll = value;
    }
}

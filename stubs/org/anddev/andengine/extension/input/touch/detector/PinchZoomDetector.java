/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.extension.input.touch.detector;

import android.view.MotionEvent;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

/** Starts when a second finger goes down; the zoom factor is the fingers' distance over the starting one; ends when one lifts. */
public class PinchZoomDetector {
    private final IPinchZoomDetectorListener mListener;
    private float mStartDistance;
    private boolean mZooming;

    public PinchZoomDetector(final IPinchZoomDetectorListener pListener) throws MultiTouchException {
        mListener = pListener;
    }

    public boolean isZooming() {
        return mZooming;
    }

    public void onTouchEvent(final TouchEvent pTouchEvent) {
        final MotionEvent event = pTouchEvent.getMotionEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mZooming && event.getPointerCount() == 2) {
                    mStartDistance = distance(event);
                    mZooming = true;
                    mListener.onPinchZoomStarted(this, pTouchEvent);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mZooming) {
                    mListener.onPinchZoom(this, pTouchEvent, distance(event) / mStartDistance);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mZooming) {
                    mZooming = false;
                    mListener.onPinchZoomFinished(this, pTouchEvent, distance(event) / mStartDistance);
                }
                break;
        }
    }

    private static float distance(final MotionEvent pEvent) {
        return pEvent.getPointerCount() < 2 ? 0 : (float) Math.hypot(pEvent.getX(0) - pEvent.getX(1), pEvent.getY(0) - pEvent.getY(1));
    }

    public interface IPinchZoomDetectorListener {
        void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

        void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

        void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
    }
}

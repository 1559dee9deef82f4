/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.engine;

import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Runs the scene's frames and hands it the screen's touches in scene coordinates, through the camera. */
public class Engine {
    private final ZoomCamera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private Scene mScene;

    /**
     * Built from a camera alone in this stub; AndEngine's Engine takes EngineOptions, which carry
     * the camera.
     */
    public Engine(final ZoomCamera pCamera) {
        mCamera = pCamera;
    }

    public ZoomCamera getCamera() {
        return mCamera;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    /**
     * Takes seconds as a float here, whereas AndEngine's Engine.onUpdate takes elapsed nanoseconds
     * as a long.
     */
    public void onUpdate(final float pSecondsElapsed) {
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onTouch(final MotionEvent pEvent) {
        final int index = pEvent.getActionIndex();
        int action = pEvent.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = TouchEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            action = TouchEvent.ACTION_UP;
        }
        final float x = mCamera.getMinX() + pEvent.getX(index) / mCamera.getZoomFactor();
        final float y = mCamera.getMinY() + pEvent.getY(index) / mCamera.getZoomFactor();
        if (mScene != null) {
            mScene.onSceneTouchEvent(new TouchEvent(x, y, action, pEvent));
        }
        return true;
    }
}

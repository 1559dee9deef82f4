/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/** Loads engine, resources and scene in order; while resumed, a frame runs every 1/60 s on the main Looper. */
public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLastFrame;
    /**
     * Frames run on the main thread, posted about every 16 ms (1000 / 60 in integer math), with
     * the elapsed time passed in seconds. This is unlike AndEngine, whose engine updates on a
     * thread of its own.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            mEngine.onUpdate((now - mLastFrame) / 1000f);
            mLastFrame = now;
            mHandler.postDelayed(this, 1000 / 60);
        }
    };

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    public Engine getEngine() {
        return mEngine;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onLoadEngine();
        final View view = new View(this);
        view.setOnTouchListener((v, event) -> mEngine.onTouch(event));
        setContentView(view);
        onLoadResources();
        mEngine.setScene(onLoadScene());
        onLoadComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLastFrame = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, 1000 / 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mFrame);
    }
}

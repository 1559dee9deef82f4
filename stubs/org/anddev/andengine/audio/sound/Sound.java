/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.audio.sound;

import android.util.Log;

/** No audio device: a play is written to the log. */
public class Sound {
    private final String mAssetPath;

    Sound(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        Log.d("AndEngine", "Sound played: " + mAssetPath);
    }
}

/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    /** The asset must exist, as on a device. */
    public static Sound createSoundFromAsset(final Context pContext, final String pAssetPath) {
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            return new Sound(pAssetPath);
        } catch (final IOException e) {
            throw new IllegalStateException("Missing sound " + pAssetPath, e);
        }
    }
}

/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.font;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FontFactory {
    public static Font createFromAsset(final Context pContext, final String pAssetPath, final float pSize) {
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            return new Font(in, pSize);
        } catch (final IOException e) {
            throw new IllegalStateException("Missing font " + pAssetPath, e);
        }
    }
}

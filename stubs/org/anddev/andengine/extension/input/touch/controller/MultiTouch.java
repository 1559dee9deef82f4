/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;

public class MultiTouch {
    public static boolean isSupportedByAndroidVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }
}

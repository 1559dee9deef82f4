/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;

/** Measures text with the font file's own metrics (the JDK reads the TrueType file); draws nothing. */
public class Font {
    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);
    private final java.awt.Font mFont;

    public Font(final InputStream pTrueTypeFile, final float pSize) throws IOException {
        try {
            mFont = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, pTrueTypeFile).deriveFont(pSize);
        } catch (final java.awt.FontFormatException e) {
            throw new IOException(e);
        }
    }

    public float getLineHeight() {
        return mFont.getLineMetrics("0", RENDER_CONTEXT).getHeight();
    }

    public float getStringWidth(final String pText) {
        float width = 0;
        for (final String line : pText.split("\n", -1)) {
            width = Math.max(width, (float) mFont.getStringBounds(line, RENDER_CONTEXT).getWidth());
        }
        return width;
    }

    public float getStringHeight(final String pText) {
        return getLineHeight() * pText.split("\n", -1).length;
    }
}

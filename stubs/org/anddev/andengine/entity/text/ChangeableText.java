/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
    private final int mCharactersMaximum;

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
        this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
    }

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
        super(pX, pY, pFont, pText, pHorizontalAlign);
        mCharactersMaximum = pCharactersMaximum;
    }

    /** Like the engine, keeps at most the maximum number of characters given at construction. */
    public void setText(final String pText) {
        updateText(pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText);
    }
}

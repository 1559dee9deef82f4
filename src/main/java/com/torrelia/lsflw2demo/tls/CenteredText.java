/*
 * Text kept centred on a stored point. The constructor, setPosition and setText each measure the
 * text, put the rotation centre at its middle, and set the top-left corner to the centre minus
 * half the size, truncated to whole pixels.
 */
package com.torrelia.lsflw2demo.tls;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class CenteredText extends ChangeableText{

    private float centerX;
    private float centerY;

    public CenteredText(float centerX, float centerY, Font pFont, String pText, int pCharactersMaximum, float rotation) {
        super(0, 0, pFont, pText, HorizontalAlign.CENTER, pCharactersMaximum);
        this.centerX = centerX;
        this.centerY = centerY;
        this.mRotationCenterX =  mWidth / 2f;
        this.mRotationCenterY =  mHeight / 2f;
        this.mX = (int) (centerX - this.mRotationCenterX);
        this.mY = (int) (centerY - this.mRotationCenterY);
        this.mRotation = rotation;
    }

    /**
     * The text is centred on the new point, which is kept as the centre that later setText calls
     * re-centre on.
     */
    public void setPosition(float pX, float pY){
        this.centerX = pX;
        this.centerY = pY;
        this.mRotationCenterX =  mWidth / 2f;
        this.mRotationCenterY =  mHeight / 2f;
        this.mX = (centerX - this.mRotationCenterX);
        this.mY = (centerY - this.mRotationCenterY);
        super.setPosition((int)this.mX, (int)this.mY);
    }
    @Override
    public void setText(String pText){
        // The new text changes the width, so the corner is moved back to keep the stored centre.
        // For example, width 40, height 10 and centre (100, 50) give the corner (80, 45).
        super.setText(pText);
        this.mRotationCenterX =  mWidth / 2f;
        this.mRotationCenterY =  mHeight / 2f;
        this.mX = (int) (centerX - this.mRotationCenterX);
        this.mY = (int) (centerY - this.mRotationCenterY);
    }
}

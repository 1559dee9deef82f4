/*
 * Two-frame touch button built on a TiledSprite whose image is split into two columns. Touches
 * reach the sprite once registerTouchIn has registered it with a scene. touched records each touch
 * and starts a 0.3 s timer. onManagedUpdate shows frame 1 while the timer runs and frame 0 after
 * it, then touchAction tints the sprite with World.player2 while touched and World.player1
 * otherwise. Subclasses add behaviour by overriding actionStart and anotherTouchAction.
 * touchActionEnabled gates the frames, the tint, the release action and whether the touch counts
 * as consumed.
 */
package com.torrelia.lsflw2demo.tls;

import com.torrelia.lsflw2demo.World;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class gButton extends Entity {

    public  TiledSprite sprite;

    private TiledTextureRegion mTextureRegion  = null;
    private BitmapTextureAtlas mTexture        = null;

    /**
     * Atlas size. Constructors taking pTW/pTH set it before createButton builds the atlas, which
     * must be large enough for the image.
     */
    protected int              textureWidth    = 512;
    protected int              textureHeight   = 256;
    protected boolean          _isTouched;
    private boolean            _isTouchedDown;

    public boolean touchActionEnabled = false;
    /**
     * Seconds left on the pressed look. It starts at -1 (idle) and each touch event sets it to
     * 0.3.
     */
    private float _outTimer = -1;
    public boolean colorChangeEnabled = true;
    public boolean actionOnDown = false;

    public float getWidth(){
        return sprite.getWidth();
    }
    public float getHeight(){
        return sprite.getHeight();
    }

    public float getWidthScaled(){
        // Applies both the sprite's own scale and this entity's scale.
        return sprite.getWidthScaled() * this.getScaleX();
    }
    public float getHeightScaled(){
        return sprite.getHeightScaled() * this.getScaleY();
    }

    public gButton(float pX, float pY, String pAssetPath){
        createButton(pX, pY, pAssetPath, false);
    }
    public gButton(float pX, float pY, String pAssetPath, int pTW, int pTH){
        this.textureWidth = pTW;
        this.textureHeight = pTH;
        createButton(pX, pY, pAssetPath, false);
    }
    public gButton(float pX, float pY, String pAssetPath, int pTW, int pTH, boolean isNearest){
        this.textureWidth = pTW;
        this.textureHeight = pTH;

        createButton(pX, pY, pAssetPath, isNearest);
    }
    public gButton(float pX, float pY, String pAssetPath, Font pFont, String pText, int tX, int tY){
        createButton(pX, pY, pAssetPath, false);
        addText(tX,tY,pText,pFont);
    }
    public gButton(float pX, float pY, String pAssetPath, boolean isNearest){
        createButton(pX, pY,  pAssetPath, isNearest);
    }
    public void createButton(float pX, float pY, String pAssetPath, boolean isNearest){

        this.setPosition(pX, pY);

        if(isNearest){
            mTexture = new BitmapTextureAtlas(textureWidth, textureHeight, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        }else{
            mTexture = new BitmapTextureAtlas(textureWidth, textureHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        }

        // Two columns in one row: frame 0 is the left half of the image (idle) and frame 1 the
        // right half (pressed).
        mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTexture, World.runActivity, pAssetPath, 0, 0, 2, 1);

        this.sprite = new TiledSprite(0,0, mTextureRegion){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                touched(pSceneTouchEvent);
                // Because this returns touchActionEnabled, a disabled button leaves the event
                // unconsumed for the scene's other handlers.
                return touchActionEnabled;
            }
        };

        World.runActivity.getEngine().getTextureManager().loadTexture(mTexture);

        this.attachChild(this.sprite);
        this._isTouched = false;
        this._isTouchedDown = false;
    }

    public void registerTouchIn(Scene pScene) {
        pScene.registerTouchArea(this.sprite);
    }

    public void unRegisterTouchIn(Scene pScene) {
        pScene.unregisterTouchArea(this.sprite);
    }

    private void addText(int pX, int pY, String pString, Font pFont){
        Text text = new Text(pX, pY, pFont, pString);
        // A pX of 0 centres the text on the sprite and ignores pY. For example, a 200×60 sprite
        // with 80×20 text puts the text at (60, 20).
        if(pX == 0){
            text.setPosition((int) ((sprite.getWidth()/2) - (text.getWidth()/2)), (int) ((sprite.getHeight()/2) - (text.getHeight()/2)));
        }
        sprite.attachChild(text);

    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        // Each touch event refreshes the timer, so the pressed frame stays for 0.3 s after the
        // last one. Once the timer drops below zero, both touch flags are cleared.
        if(_outTimer >= 0){
            _outTimer -= pSecondsElapsed;
            if(touchActionEnabled){
                sprite.setCurrentTileIndex(1);
            }
        }else {
            if(touchActionEnabled){
                sprite.setCurrentTileIndex(0);
            }
            _isTouchedDown = false;
            _isTouched = false;
        }
        if(touchActionEnabled){
            touchAction();
        }

        super.onManagedUpdate(pSecondsElapsed);
    }


    protected void touchAction(){
        // touch color feedback
        if(colorChangeEnabled){
            if (this._isTouched) {
                sprite.setColor(World.player2[0], World.player2[1], World.player2[2]);
            } else {
                sprite.setColor(World.player1[0], World.player1[1], World.player1[2]);
            }
            anotherTouchAction();
        }
    }
    public void anotherTouchAction(){
    }

    private void touched(TouchEvent pSceneTouchEvent){
        _outTimer = 0.3f;
        _isTouched = true;
        // With actionOnDown set, every event the sprite receives calls actionStart, including
        // moves and up, whether or not touchActionEnabled is set.
        if(this.actionOnDown){
            actionStart();
        }else{
            // ACTION DOWN
            if (pSceneTouchEvent.isActionDown()) {
                this._isTouchedDown = true;
            }
            // ACTION UP
            if (pSceneTouchEvent.isActionUp() && touchActionEnabled) {
                // A release fires actionStart only when the button is enabled. The tint resets at
                // once, but the pressed frame remains until the timer runs out.
                _isTouched = false;
                _isTouchedDown = false;

                actionStart();
                if(colorChangeEnabled){
                    sprite.setColor(World.player1[0], World.player1[1], World.player1[2]);
                }
            }
        }
    }
    @Override
    public void setAlpha(float pAlpha){
        sprite.setAlpha(pAlpha);
        // Alpha goes to both the sprite and the entity, whereas setColor below tints only the
        // sprite.
        super.setAlpha(pAlpha);
    }

    public void actionStart(){
    }
    @Override
    public void setColor(float pRed, float pGreen, float pBlue){
        this.sprite.setColor(pRed, pGreen, pBlue);
    }
    @Override
    public final void setPosition(final float pX, final float pY)
    {
        // Final, so every position, including the one set in createButton, is rounded to whole
        // pixels.
        super.setPosition(Math.round(pX), Math.round(pY));
    }
}

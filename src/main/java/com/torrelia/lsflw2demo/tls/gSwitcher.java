/*
 * Builds a touch button from one tiled sprite. The constructor sizes a texture atlas, cuts the
 * asset into frames, loads it and attaches the sprite. The sprite passes each touch on its area to
 * touched(), which sets the touch flags and starts a 0.3-second timer. onManagedUpdate counts that
 * timer down, clears the flags when it runs out and repaints the highlight. Subclasses react by
 * overriding actionStart() and anotherTouchAction(). The sprite only gets touches after
 * registerTouchIn is called on a scene.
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

public class gSwitcher extends Entity{
	
	public TiledSprite sprite;
	
	private TiledTextureRegion mTextureRegion = null;
	private BitmapTextureAtlas mTexture = null;
	
	protected int textureWidth = 512;
	protected int textureHeight = 256;
	
	protected boolean _isTouched;
	private boolean _isTouchedDown;
	
	public boolean touchActionEnabled = false;
	/**
	 * A negative value means no recent touch; touched() resets it to 0.3 and each frame subtracts
	 * the elapsed time.
	 */
	private float _outTimer = -1;
	
	public boolean colorChangeEnabled = true;	
	public boolean actionOnDown = false;
	
	public gSwitcher(float pX, float pY, String pAssetPath, int pTW, int pTH, boolean isNearest, int pFrames) 
	{
		
		// These must be set before createButton, because the atlas is built from them.
		textureWidth = pTW;
		textureHeight = pTH;
		
		createButton(pX, pY, pAssetPath, isNearest, pFrames);
		
	}
	
	public float getWidth()
	{
		return sprite.getWidth();
	}
	public float getHeight()
	{
		return sprite.getHeight();
	}
	
	public float getWidthScaled()
	{
		return sprite.getWidth() * this.getScaleX();
	}
	
	public float getHeightScaled()
	{
		return sprite.getHeight() * this.getScaleY();
	}
	
	public void createButton(float pX, float pY, String pAssetPath, boolean isNearest, int pFrames)
	{
		//Texture INIT
		this.setPosition(pX,pY);
		
		if(isNearest)
			mTexture = new BitmapTextureAtlas(textureWidth, textureHeight, TextureOptions.NEAREST_PREMULTIPLYALPHA);	
		else
			mTexture = new BitmapTextureAtlas(textureWidth, textureHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The image at the atlas origin is split into pFrames equal frames in a single row.
		mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mTexture, World.runActivity, pAssetPath, 0, 0, pFrames, 1);
		
		sprite = new TiledSprite( 0f, 0f, mTextureRegion){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				touched(pSceneTouchEvent);
				// The return value tells the scene whether the touch was handled; when
				// touchActionEnabled is false, other areas can still take it, though the flags and
				// timer here still change.
				return touchActionEnabled;
			}
			
		
		};	
		
		
		World.runActivity.getEngine().getTextureManager().loadTexture(this.mTexture);
		
		this.attachChild(sprite);
		
		_isTouched = false;
		_isTouchedDown = false;
	}
	
	public void registerTouchIn(Scene pScene)
	{
		pScene.registerTouchArea(this.sprite);
	}
	
	public void unRegisterTouchIn(Scene pScene)
	{
		pScene.unregisterTouchArea(this.sprite);
	}
	
	
	//Attaches text to the sprite; pX == 0 centers it on the sprite
	private void addText(int pX, int pY, String pString, Font pFont)
	{
		Text text = new Text(pX, pY, pFont, pString);
		if(pX == 0)
			text.setPosition( (int)((sprite.getWidth() / 2) - (text.getWidth()  / 2)), (int)((sprite.getHeight() / 2) - (text.getHeight() / 2)));
		sprite.attachChild(text);
	}	
	

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) 
	{
		// Example: after a touch at 60 fps the timer lasts about 18 frames (0.3 / 0.0167) before
		// the flags clear.
		if(_outTimer >= 0)
			_outTimer -= pSecondsElapsed;
		else
		{
			_isTouchedDown = false;
			_isTouched     = false;
		}
		
		if(touchActionEnabled)
			touchAction();
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	protected void touchAction()
	{
		if(colorChangeEnabled){
			// Runs every frame, so the player2 tint stays while touches keep coming and turns back
			// to player1 within 0.3 seconds of the last one.
			if(_isTouched)	sprite.setColor(World.player2[0], World.player2[1], World.player2[2]);
			else 			sprite.setColor(World.player1[0], World.player1[1], World.player1[2]);
			anotherTouchAction();
		}
	}
	
	public void anotherTouchAction()
	{
		
	}
		
	private void touched(TouchEvent pSceneTouchEvent)
	{
			_outTimer = 0.3f;
			_isTouched = true;
			// In this mode actionStart runs on every event sent to the sprite, including moves,
			// and ignores touchActionEnabled.
			if(actionOnDown)
			{
				actionStart();
			}
			else
			{
				if(pSceneTouchEvent.isActionDown()) {
					_isTouchedDown = true;
				}
					
				if(pSceneTouchEvent.isActionUp())
				{
					
					// A touch-up while touchActionEnabled is false fires nothing.
					if(touchActionEnabled)
					{	
						_isTouched = false;
						_isTouchedDown = false;
						actionStart();
						if(colorChangeEnabled)
							sprite.setColor(World.player1[0], World.player1[1], World.player1[2]);
					}
					
				
				}
			}
		
	}
	@Override
	public void setAlpha(float pAlpha)
	{
		sprite.setAlpha(pAlpha);
		// Sets alpha on both the sprite and the entity so the two stay equal.
		super.setAlpha(pAlpha);
	}
	public void actionStart()
	{
		
	}
	
	@Override
	public void setColor(float pRed, float pGreen, float pBlue) 
	{
		// Only the sprite is tinted, because super is not called and the entity's own color stays
		// as it was.
		sprite.setColor(pRed, pGreen, pBlue);
	}
	
	@Override
	public final void setPosition(final float pX, final float pY) 
	{
		// Rounds to whole pixels; being final, subclasses cannot skip this, including the call
		// made from createButton.
		super.setPosition(Math.round(pX), Math.round(pY));
	}

	
}

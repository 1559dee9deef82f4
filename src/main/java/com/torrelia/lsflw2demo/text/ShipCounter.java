/*
 * Shows up to four characters as four sprites cut from an 11-frame image strip. The constructor
 * attaches four sprites 6 px apart, all on tile 10. updateText pads its input to four characters
 * and sets each sprite to the tile numbered by its digit, or to tile 10 for any other character.
 */
package com.torrelia.lsflw2demo.text;

import com.torrelia.lsflw2demo.World;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ShipCounter extends Entity{
    public List<TiledSprite> charList;
    
	public ShipCounter(){
	    charList = new ArrayList<TiledSprite>();
	    
		// Each call loads its own atlas from the same asset, cut into 11 frames in one row, which
		// gives tiles 0 to 10.
		newChar(0,0,10);
        newChar(6,0,10);
        newChar(12,0,10);
        newChar(18,0,10);

	}
	private void newChar(float pX,float pY, int pTile) {
	    BitmapTextureAtlas mTexture = new BitmapTextureAtlas(128, 16, TextureOptions.BILINEAR);
	    TiledTextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTexture, World.main, "gfx/fonts/numbers.png", 0, 0, 11, 1);
	    World.main.getEngine().getTextureManager().loadTexture(mTexture);
	    
        TiledSprite charSprite = new TiledSprite(pX,pY, mTextureRegion);
        charSprite.setCurrentTileIndex(pTile);
	    this.attachChild(charSprite);
	    charList.add(charSprite);

	}

	public void updateText(String pText){
	    // Padding gives "7" → "-7--", "42" → "-42-" and "123" → "-123". Each step yields four
	    // characters, so the later checks do not fire again. Input must be at most four
	    // characters, one for each sprite in charList.
	    if(pText.length() == 1){
	        pText ="-"+pText+"--";
	    }
        if(pText.length() == 2){
            pText ="-"+pText+"-";
        }
        if(pText.length() == 3){
            pText ="-"+pText;
        }

	    for (int i = 0; i < pText.length(); i++) {
	        int t = 10;
	        // A "-" or other non-digit makes Integer.valueOf throw, and the catch leaves t at 10.
	        try{
	            t = Integer.valueOf(pText.substring(i, i+1));
	        }catch(Exception e){}

	        charList.get(i).setCurrentTileIndex(t);
        }
	}
}

package com.torrelia.lsflw2demo.tls;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class Loader extends Entity{
	public ChangeableText _text; 

	private String pString;
	public Loader(int pX,int pY, Font pFont){
		_text = new ChangeableText(  pX, pY, pFont, "", 100);
		this.pString = "";
		this.attachChild(_text);
	}
	/**
	 * Each value goes on its own line. "..." is added only to the shown text, never to the kept
	 * string.
	 */
	public void addText(String pValue){
		pString +="\n"+pValue;
		_text.setText(pString+"...");
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed); 
	}
	
}

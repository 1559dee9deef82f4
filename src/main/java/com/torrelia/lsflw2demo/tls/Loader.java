package com.torrelia.lsflw2demo.tls;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class Loader extends Entity{
	public ChangeableText _text; 

	private String _lines;
	public Loader(int pX,int pY, Font pFont){
		_text = new ChangeableText(  pX, pY, pFont, "", 100);
		this._lines = "";
		this.attachChild(_text);
	}
	/**
	 * Each value goes on its own line. "..." is added only to the shown text, never to the kept
	 * lines.
	 */
	public void addText(String pValue){
		_lines +="\n"+pValue;
		_text.setText(_lines+"...");
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed); 
	}
	
}

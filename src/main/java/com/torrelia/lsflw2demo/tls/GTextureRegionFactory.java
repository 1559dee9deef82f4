/*
 * Subclass of AndEngine's TextureRegionFactory that adds only a public no-argument constructor.
 */
package com.torrelia.lsflw2demo.tls;

import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class GTextureRegionFactory extends TextureRegionFactory{
	
	public GTextureRegionFactory() {
		
	}

}

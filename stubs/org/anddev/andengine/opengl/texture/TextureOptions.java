/* Stand-in for AndEngine GLES1 (no registry serves it): only what the game calls, no renderer. */
package org.anddev.andengine.opengl.texture;

public enum TextureOptions { NEAREST, BILINEAR, NEAREST_PREMULTIPLYALPHA, BILINEAR_PREMULTIPLYALPHA }

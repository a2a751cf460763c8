/* Stand-in for AndEngine's TextureOptions, written from this project's calls alone; nothing is drawn. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}

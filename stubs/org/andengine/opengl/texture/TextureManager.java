/* Stand-in for AndEngine's TextureManager, written from this project's calls alone: it counts what is loaded. */
package org.andengine.opengl.texture;

public class TextureManager {
	private int loadedTextures;

	public synchronized void loadTexture() {
		loadedTextures++;
	}
}

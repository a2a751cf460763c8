/* Stand-in for AndEngine's TextureRegion, written from this project's calls alone: it knows its size. */
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final float width;
	private final float height;

	public TextureRegion(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}

/* Stand-in for AndEngine's TiledTextureRegion, written from this project's calls alone: its tiles, in order. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion[] tiles;

	public TiledTextureRegion(TextureRegion... tiles) {
		this.tiles = tiles;
	}

	@Override
	public float getWidth(int tileIndex) {
		return tiles[tileIndex].getWidth();
	}

	@Override
	public float getHeight(int tileIndex) {
		return tiles[tileIndex].getHeight();
	}
}

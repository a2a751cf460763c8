/* Stand-in for AndEngine's ITiledTextureRegion, written from this project's calls alone. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion {
	float getWidth(int tileIndex);

	float getHeight(int tileIndex);
}

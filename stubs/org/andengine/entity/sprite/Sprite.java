/* Stand-in for AndEngine's Sprite, written from this project's calls alone: an entity with a texture region. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final TextureRegion textureRegion;

	public Sprite(float x, float y, float width, float height, TextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}
}

/*
 * A Sprite with an explicit size and no behaviour of its own; SpriteClickHandler takes it as the
 * type of non-animated sprites in moveParticularSprite.
 */
package com.tormeno.candy.apples.maker.spritetouch;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {

	public GameSprite(float xPos, float yPos, float width, float height, TextureRegion region,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(xPos, yPos, width, height, region, vertexBufferObjectManager);
	}
}

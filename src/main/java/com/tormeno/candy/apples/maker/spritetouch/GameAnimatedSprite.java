/*
 * Stores a name and a handler given from outside, and forwards each touch action to that handler
 * with the name, so a scene can tell its sprites apart by name. On a move the sprite also passes
 * itself, so the handler can reposition it. The handler must be set before the sprite takes
 * touches, because it is called without a null check.
 */
package com.tormeno.candy.apples.maker.spritetouch;

import com.tormeno.candy.apples.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An AnimatedSprite that knows its name and hands its touches to its scene: the down to
 * identifyClickButton, each move to moveParticularSprite and the up to stopDesireFunction.
 */
public class GameAnimatedSprite extends AnimatedSprite {
	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float xPos, float yPos, float width, float height, ITiledTextureRegion region,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(xPos, yPos, width, height, region, vertexBufferObjectManager);
	}

	public void updateCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	public void setClickHandler(SpriteClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (event.isActionDown()) {
			clickHandler.identifyClickButton(event, currentObject);
		} else if (event.isActionMove()) {
			clickHandler.moveParticularSprite(event, this, currentObject);
		} else if (event.isActionUp()) {
			clickHandler.stopDesireFunction(currentObject);
		}
		// Marks every touch as handled, including actions that none of the branches forward.
		return true;
	}
}

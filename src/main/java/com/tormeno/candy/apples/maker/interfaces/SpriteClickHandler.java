package com.tormeno.candy.apples.maker.interfaces;

import com.tormeno.candy.apples.maker.spritetouch.GameAnimatedSprite;
import com.tormeno.candy.apples.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Implemented by every scene: a touched sprite hands its touch on with the name it was given.
 */
public interface SpriteClickHandler {
	void identifyClickButton(TouchEvent event, String buttonName);

	void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject);

	void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite, String currentObject);

	void stopDesireFunction(String buttonName);
}

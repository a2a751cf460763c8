/*
 * Stand-in for AndEngine's AnimatedSprite, written from this project's calls alone: animate shows
 * its first frame at once and steps through the frames by their durations in milliseconds.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Entity {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}

	/** The loop count told to listeners of an endless animation. */
	private static final int LOOP_CONTINUOUS = -1;

	private final ITiledTextureRegion tiledTextureRegion;
	private long[] durations;
	private int[] frames;
	private boolean loop;
	private IAnimationListener listener;
	private int frame;
	private float elapsedMs;
	private boolean running;
	private int currentTileIndex;

	/**
	 * The vertex buffer object manager is ignored here, while AndEngine's sprite builds its vertex
	 * buffer from it.
	 */
	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height);
		this.tiledTextureRegion = tiledTextureRegion;
	}

	public void animate(long[] durations, int[] frames) {
		animate(durations, frames, true, null);
	}

	public void animate(long[] durations, int[] frames, boolean loop, IAnimationListener listener) {
		this.durations = durations;
		this.frames = frames;
		this.loop = loop;
		this.listener = listener;
		frame = 0;
		elapsedMs = 0;
		running = true;
		currentTileIndex = frames[0];
		if (listener != null) {
			listener.onAnimationStarted(this, loop ? LOOP_CONTINUOUS : 0);
		}
	}

	public void stopAnimation() {
		running = false;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (running) {
			elapsedMs += secondsElapsed * 1000;
		}
		while (running && elapsedMs >= durations[frame]) {
			elapsedMs -= durations[frame];
			IAnimationListener told = listener;
			int old = frame;
			if (frame + 1 < frames.length) {
				frame++;
			} else if (loop) {
				frame = 0;
				if (told != null) {
					told.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
				}
			} else {
				running = false;
				if (told != null) {
					told.onAnimationFinished(this);
				}
				return;
			}
			currentTileIndex = frames[frame];
			if (told != null) {
				told.onAnimationFrameChanged(this, old, frame);
			}
		}
	}
}

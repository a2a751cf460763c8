/* Stand-in for AndEngine's AudioOptions, written from this project's calls alone. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean needsMusic;
	private boolean needsSound;

	public AudioOptions setNeedsMusic(boolean needsMusic) {
		this.needsMusic = needsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}
}

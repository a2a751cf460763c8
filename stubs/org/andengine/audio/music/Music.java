/* Stand-in for AndEngine's Music, written from this project's calls alone: it keeps its state and plays nothing. */
package org.andengine.audio.music;

public class Music {
	private boolean playing;
	private boolean looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}

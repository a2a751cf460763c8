/* Stand-in for AndEngine's Sound, written from this project's calls alone: it counts its plays and plays nothing. */
package org.andengine.audio.sound;

public class Sound {
	private int playCount;
	private float volume = 1;

	public void play() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}

/* Stand-in for AndEngine's SoundManager, written from this project's calls alone: it keeps the master volume. */
package org.andengine.audio.sound;

public class SoundManager {
	private float masterVolume = 1;

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}

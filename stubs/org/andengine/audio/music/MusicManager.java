/* Stand-in for AndEngine's MusicManager, written from this project's calls alone: it keeps the master volume. */
package org.andengine.audio.music;

public class MusicManager {
	private float masterVolume = 1;

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}

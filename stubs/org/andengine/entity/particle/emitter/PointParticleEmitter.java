/* Stand-in for AndEngine's PointParticleEmitter, written from this project's calls alone: it keeps its centre. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private float centerX;
	private float centerY;

	public PointParticleEmitter(float centerX, float centerY) {
		setCenter(centerX, centerY);
	}

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
}

/* Stand-in for AndEngine's RenderOptions, written from this project's calls alone; nothing is drawn. */
package org.andengine.engine.options;

public class RenderOptions {
	private boolean dithering;

	public RenderOptions setDithering(boolean dithering) {
		this.dithering = dithering;
		return this;
	}
}

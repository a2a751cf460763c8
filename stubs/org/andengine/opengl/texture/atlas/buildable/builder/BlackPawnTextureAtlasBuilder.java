/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder, written from this project's calls alone.
 * The renderer's stand-in draws nothing, so nothing is packed: it only checks that each region,
 * with its spacing and padding, fits inside the atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.region.TextureRegion;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<R extends TextureRegion> implements ITextureAtlasBuilder<R> {
	private final int borderSpacing;
	private final int sourceSpacing;
	private final int sourcePadding;

	public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}

	@Override
	public void build(int atlasWidth, int atlasHeight, List<R> regions) throws TextureAtlasBuilderException {
		int margin = 2 * (borderSpacing + sourcePadding) + sourceSpacing;
		for (R region : regions) {
			if (region.getWidth() + margin > atlasWidth || region.getHeight() + margin > atlasHeight) {
				throw new TextureAtlasBuilderException("A region of " + region.getWidth() + "x" + region.getHeight()
						+ " does not fit in an atlas of " + atlasWidth + "x" + atlasHeight);
			}
		}
	}
}

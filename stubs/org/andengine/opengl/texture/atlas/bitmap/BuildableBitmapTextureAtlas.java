/*
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas, written from this project's calls alone:
 * it gathers regions, has a builder check them, and loads through the texture manager.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Texture options go unused here, and load only bumps a counter, where AndEngine loads the texture
 * into OpenGL.
 */
public class BuildableBitmapTextureAtlas {
	private final TextureManager textureManager;
	private final int width;
	private final int height;
	private final TextureOptions textureOptions;
	private final List<TextureRegion> regions = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height,
			TextureOptions textureOptions) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.textureOptions = textureOptions;
	}

	void add(TextureRegion region) {
		regions.add(region);
	}

	public void build(ITextureAtlasBuilder<TextureRegion> builder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		builder.build(width, height, regions);
	}

	public void load() {
		textureManager.loadTexture();
	}
}

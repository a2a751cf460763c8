/* Stand-in for AndEngine's ITextureAtlasBuilder, written from this project's calls alone. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<R> {
	void build(int atlasWidth, int atlasHeight, List<R> regions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String message) {
			super(message);
		}
	}
}

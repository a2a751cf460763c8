/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, written from this project's
 * calls alone: a region takes its size from its image in the assets, which must be there.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String assetPath) {
		BitmapFactory.Options bounds = readBounds(context, assetPath);
		TextureRegion region = new TextureRegion(bounds.outWidth, bounds.outHeight);
		atlas.add(region);
		return region;
	}

	/** The image is cut into columns x rows tiles of one size, read row by row. */
	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, Context context,
			String assetPath, int columns, int rows) {
		BitmapFactory.Options bounds = readBounds(context, assetPath);
		TextureRegion[] tiles = new TextureRegion[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(bounds.outWidth / columns, bounds.outHeight / rows);
			atlas.add(tiles[i]);
		}
		return new TiledTextureRegion(tiles);
	}

	private static BitmapFactory.Options readBounds(Context context, String assetPath) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading " + assetPath, e);
		}
		return bounds;
	}
}

/*
 * One shared instance keeps the engine, activity, camera and buffer manager that prepareManager
 * stores, and every loader reads them. Each region call makes its own atlas, adds images from the
 * assets, then packs and loads it before returning the region. Animated regions first read a list
 * of tile file names from an xml asset and pack all those images into one square atlas. Music and
 * sound arrays follow the order of the names given, and a missing file ends the load with an
 * unchecked exception.
 */
package com.tormeno.candy.apples.maker.manager;

import android.util.Xml;

import com.tormeno.candy.apples.maker.Game;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game's texture regions, music and sounds from the assets. prepareManager must run
 * first. Music and sounds lie in mfx/.
 */
public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Side of the atlas for every animated region; all its tiles together must fit inside it.
	 */
	private static final int ANIMATED_ATLAS_SIZE = 2048;
	/**
	 * Null until prepareManager runs, so a loader called earlier throws NullPointerException.
	 */
	private Engine engine;
	private Game activity;
	private ZoomCamera camera;
	private VertexBufferObjectManager vertexBufferObjectManager;

	public static void prepareManager(Engine engine, Game activity, ZoomCamera camera,
			VertexBufferObjectManager vertexBufferObjectManager) {
		INSTANCE.engine = engine;
		INSTANCE.activity = activity;
		INSTANCE.camera = camera;
		INSTANCE.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * One image in an atlas of width x height.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		// The atlas holds only this one image, so width and height must fit that image.
		BuildableBitmapTextureAtlas atlas = newAtlas(width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, path);
		build(atlas);
		return region;
	}

	/**
	 * One image cut into columns x rows tiles, in an atlas of width x height.
	 */
	public TiledTextureRegion getTiledRegion(int width, int height, String path, int columns, int rows) {
		BuildableBitmapTextureAtlas atlas = newAtlas(width, height);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity,
				path, columns, rows);
		build(atlas);
		return region;
	}

	/**
	 * The first tileCount tiles that the xml in folder lists, each a <tile src="..."/> naming an
	 * image in that folder, in order. The int[] is not read.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xml, int[] unused, int tileCount) {
		// With folder "fx/" and xml "a.xml", the list comes from "fx/a.xml" and a tile named
		// "b.png" loads from "fx/b.png". A tileCount above the number of tile tags makes
		// sources.get throw, and surplus tags are ignored.
		List<String> sources = readTileSources(folder + xml);
		BuildableBitmapTextureAtlas atlas = newAtlas(ANIMATED_ATLAS_SIZE, ANIMATED_ATLAS_SIZE);
		TextureRegion[] tiles = new TextureRegion[tileCount];
		for (int i = 0; i < tileCount; i++) {
			tiles[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity,
					folder + sources.get(i));
		}
		build(atlas);
		// Tile index i is the i-th tile tag of the xml.
		return new TiledTextureRegion(tiles);
	}

	private List<String> readTileSources(String xmlPath) {
		List<String> sources = new ArrayList<String>();
		try (InputStream in = activity.getAssets().open(xmlPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			// Walks every event to the end of the document, so tile tags count at any depth and
			// tags with other names are skipped.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("tile")) {
					sources.add(parser.getAttributeValue(null, "src"));
				}
			}
		} catch (IOException | XmlPullParserException e) {
			// A missing or malformed list becomes an unchecked exception that carries the path.
			throw new IllegalArgumentException("Failed reading " + xmlPath, e);
		}
		return sources;
	}

	private BuildableBitmapTextureAtlas newAtlas(int width, int height) {
		return new BuildableBitmapTextureAtlas(activity.getTextureManager(), width, height, TextureOptions.BILINEAR);
	}

	private void build(BuildableBitmapTextureAtlas atlas) {
		try {
			// A region draws only after its atlas is both packed and loaded into the texture
			// manager.
			atlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
			atlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
	}

	public Music[] loadMusicResource(String[] names) {
		Music[] music = new Music[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				// Index i holds names[i]; the first missing file aborts the whole array.
				music[i] = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/" + names[i]);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading music", e);
		}
		return music;
	}

	public Sound[] loadSoundResource(String[] names) {
		Sound[] sounds = new Sound[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				// Follows the same order and failure rule as the music loader.
				sounds[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mfx/" + names[i]);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading sounds", e);
		}
		return sounds;
	}
}

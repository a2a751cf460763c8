/*
 * The constructor plays a fresh game into the decoration scene, and each test then touches it at
 * screen percentages. pick opens one category of the bar, checks its thumbnail count and clicks
 * one thumbnail, expecting the grid to close. tile reads a scene sprite's current tile by
 * reflection, since nothing is drawn. Button places are fixed percentages here: the arrow sits at
 * 85.5 % and 48 %, and home, eat and more sit along the top once the arrow is pressed.
 */
package com.tormeno.candy.apples.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The decoration scene, reached by playing the four mixing steps. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
	/**
	 * Runs before the constructor body, so the game is already at the menu when toDecoration
	 * starts.
	 */
	private final GameDriver driver = new GameDriver().toMenu();
	private final Game game = driver.game;

	public DecorationTest() {
		driver.toDecoration();
	}

	/** Opens the category's grid, checks its thumbnails and picks one. */
	private void pick(int category, int thumbnails, int position) {
		AdapterView<?> bar = game.findViewById(R.id.list1);
		// The category index serves as both position and id, matching what the adapter returns.
		bar.performItemClick(null, category, category);
		GridView grid = game.findViewById(R.id.item_grid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(thumbnails, grid.getAdapter().getCount());
		// Lets the main looper run so the grid has children before getChildAt picks one.
		driver.idle(0.05);
		grid.performItemClick(grid.getChildAt(position), position, position);
		assertEquals(View.GONE, grid.getVisibility());
	}

	private int tile(String sprite) {
		return GameDriver.<AnimatedSprite>field(game.getDecorationScene(), sprite).getCurrentTileIndex();
	}

	@Test
	public void eachPickerShowsItsThumbnailsAndAppliesThePick() {
		AdapterView<?> bar = game.findViewById(R.id.list1);
		assertSame(game.getDecorationScene(), driver.scene());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(5, bar.getAdapter().getCount());

		pick(0, 20, 3);
		assertEquals(3, tile("candy"));
		pick(1, 24, 5);
		assertEquals(5, tile("cookie"));
		pick(2, 14, 2);
		assertEquals(2, tile("bg"));
		pick(3, 15, 4);
		// Plate thumbnail 4 shows tile 9, whereas in the other categories the tile equals the
		// position.
		assertEquals(9, tile("plate"));
		pick(4, 21, 6);
		assertEquals(6, tile("sticker"));
	}

	private void assertCentredAt(AnimatedSprite sprite, float xPercent, float yPercent) {
		// Centres, not corners, are compared, each within one unit of the point that getSize
		// gives.
		assertEquals(game.getSize("w", xPercent), sprite.getX() + sprite.getWidth() / 2, 1);
		assertEquals(game.getSize("h", yPercent), sprite.getY() + sprite.getHeight() / 2, 1);
	}

	@Test
	public void eachPickedCandyAndCookieFollowsTheFingerOnItsOwn() {
		pick(0, 20, 1);
		AnimatedSprite first = GameDriver.field(game.getDecorationScene(), "candy");
		pick(0, 20, 2);
		// The second pick replaces the field. Both candies start centred at 69.5 % and 68 %, and
		// the drag must move only the later one.
		AnimatedSprite second = GameDriver.field(game.getDecorationScene(), "candy");
		pick(1, 24, 3);
		driver.drag(69.5f, 68, 50, 45);
		assertCentredAt(second, 50, 45);
		assertCentredAt(first, 69.5f, 68);
		// The cookie starts at 23 % and 70.5 %.
		driver.drag(23, 70.5f, 40, 60);
		assertCentredAt(GameDriver.<AnimatedSprite>field(game.getDecorationScene(), "cookie"), 40, 60);
	}

	@Test
	public void arrowShowsTheFinalButtonsHidesTheBarAndLocksTheItems() {
		Sound click = game.getSound()[0];
		pick(0, 20, 1);
		AnimatedSprite candy = GameDriver.field(game.getDecorationScene(), "candy");
		int clicks = click.getPlayCount();
		driver.tap(85.5f, 48);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list1).getVisibility());
		assertEquals(clicks + 1, click.getPlayCount());
		// After the arrow, the drag neither moves the candy nor plays a click.
		driver.drag(69.5f, 68, 50, 45);
		assertEquals(clicks + 1, click.getPlayCount());
		assertCentredAt(candy, 69.5f, 68);
	}

	@Test
	public void homeOpensTheMenuAgain() {
		driver.tap(85.5f, 48);
		driver.tap(49.5f, 16.5f);
		assertSame(game.getMenuScene(), driver.scene());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eatCapturesTheScreenShowsItAndEachTouchClearsACircle() {
		driver.tap(85.5f, 48);
		driver.tap(55, 26);
		driver.idle(0.1);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").exists());
		assertFalse(GameDriver.<AnimatedSprite>field(game.getDecorationScene(), "appleinplate").isVisible());
		View eat = game.getViewForEat();
		assertEquals(View.VISIBLE, eat.getVisibility());

		long now = SystemClock.uptimeMillis();
		eat.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		Bitmap eaten = game.bit;
		// Alpha is the top byte. For a touch at x 100, the pixel 28 to the right is cleared and
		// the one 32 to the right is not, so the circle's radius lies between those two.
		assertEquals(0, eaten.getPixel(100, 200) >>> 24);
		assertEquals(0, eaten.getPixel(128, 200) >>> 24);
		assertEquals(255, eaten.getPixel(132, 200) >>> 24);

		// With the capture deleted, show_eating_xml and a further touch are checked only for not
		// throwing.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").delete());
		game.show_eating_xml();
		driver.idle(0.1);
		eat.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
	}

	@Test
	public void moreCapturesTheScreenAndOffersThePictureToOtherApps() {
		driver.tap(85.5f, 48);
		driver.tap(77.5f, 16.5f);
		File picture = new File(Environment.getExternalStorageDirectory(), "CKF/Candy Apples Maker.png");
		assertTrue(picture.exists());
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		// The shared stream points at the saved capture file.
		assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backKeyHidesTheBarAndShowsTheDialogWhoseYesGoesToTheMenu() {
		driver.back();
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list1).getVisibility());
		// While the dialog shows, a tap on the arrow's place keeps the scene; yes, at 27.5 % and
		// 64.5 %, goes to the menu.
		driver.tap(85.5f, 48);
		assertSame(game.getDecorationScene(), driver.scene());
		driver.tap(27.5f, 64.5f);
		assertSame(game.getMenuScene(), driver.scene());
	}
}

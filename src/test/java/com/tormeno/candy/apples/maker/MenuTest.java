/*
 * Each test builds a fresh game, idles past the splash and taps the menu at screen percentages. It
 * covers four things: the start button ignoring taps until it has grown in and changing scene only
 * after a delay, and the settings toggles counted by the click sound's play count. It also covers
 * the more-games button choosing among the intents that resolve, and the back dialog blocking
 * start until no is tapped.
 */
package com.tormeno.candy.apples.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static final String STORE = "market://developer?id=Example+Studio";
	private static final String WEB = "https://play.google.com/store/apps/developer?id=Example+Studio";

	private final GameDriver driver = new GameDriver().toMenu();
	private final Game game = driver.game;

	@Test
	public void startGrowsInAndOpensMixingStepOneAfterADelay() {
		// Too early, because the button has not grown in yet.
		driver.tap(48, 49);
		assertSame(game.getMenuScene(), driver.scene());
		driver.idle(1.5);
		driver.tap(48, 49);
		// At 0.1 s after the tap the menu still shows; by 0.2 s step one does.
		driver.idle(0.1);
		assertSame(game.getMenuScene(), driver.scene());
		driver.idle(0.1);
		assertSame(game.getMixtureScene(), driver.scene());
	}

	@Test
	public void settingsTogglesPauseAndResumeTheThemeAndTheCrossClosesThePanel() {
		Music theme = game.getMusic()[0];
		Sound click = game.getSound()[0];
		driver.tap(83, 18.5f);
		assertEquals(1, click.getPlayCount());
		driver.tap(58, 45);
		assertFalse(theme.isPlaying());
		driver.tap(58, 45);
		assertTrue(theme.isPlaying());
		driver.tap(58, 51);
		assertFalse(theme.isPlaying());
		assertEquals(4, click.getPlayCount());
		// Turning this one back on adds no click, unlike every other tap here.
		driver.tap(58, 51);
		assertTrue(theme.isPlaying());
		assertEquals(4, click.getPlayCount());

		// The cross adds the fifth click, and the same tap at 58 % and 45 % then changes nothing.
		driver.tap(78, 35);
		driver.tap(58, 45);
		assertTrue(theme.isPlaying());
		assertEquals(5, click.getPlayCount());
	}

	@Test
	public void moreGamesOpensTheStoreOrElseTheWebPage() {
		// Only intents with a resolving activity may start, so handle decides which address opens.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		handle(WEB);
		driver.tap(58, 18.5f);
		assertEquals(Uri.parse(WEB), shadowOf(game).getNextStartedActivity().getData());

		// Once both resolve, the store address is preferred.
		handle(STORE);
		driver.tap(58, 18.5f);
		assertEquals(Uri.parse(STORE), shadowOf(game).getNextStartedActivity().getData());
	}

	private void handle(String uri) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "viewer";
		info.activityInfo.name = "Viewer";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	@Test
	public void backKeyShowsTheDialogWhichGrowsInAndNoHidesIt() {
		driver.back();
		driver.idle(2);
		driver.tap(48, 49);
		driver.idle(0.3);
		assertSame(game.getMenuScene(), driver.scene());

		// No sits at 67.5 % and 64.5 %.
		driver.tap(67.5f, 64.5f);
		driver.tap(48, 49);
		driver.idle(0.2);
		assertSame(game.getMixtureScene(), driver.scene());
	}
}

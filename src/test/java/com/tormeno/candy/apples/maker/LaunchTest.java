/*
 * Drives one fresh game from launch: the splash shows, then the menu, with an ad banner and the
 * looping theme. After a pause, storing soundInfo 1 keeps the theme silent on resume, and
 * setParticlePos is only called.
 */
package com.tormeno.candy.apples.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.tormeno.candy.apples.maker.scene.SplashScene;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void showsSplashThenMenuWithBannerAndThemeMusicUnlessSoundIsOff() {
		GameDriver driver = new GameDriver();
		Game game = driver.game;
		assertSame(SplashScene.getSplashSceneInstance(), driver.scene());
		// The -1 fallback makes a missing key fail, so the first launch must store 0.
		assertEquals(0, game.getSharedPreferences("Data", 0).getInt("soundInfo", -1));
		RelativeLayout banner = game.findViewById(R.id.lay_admob_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		Music theme = game.getMusic()[0];
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());

		// Idling 2.9 s and then 0.2 s brackets the 3 s splash.
		driver.idle(2.9);
		assertSame(SplashScene.getSplashSceneInstance(), driver.scene());
		driver.idle(0.2);
		assertSame(game.getMenuScene(), driver.scene());

		driver.controller.pause();
		assertFalse(theme.isPlaying());
		// The value is committed while paused, so resume reads it.
		game.getEditor().putInt("soundInfo", 1).commit();
		driver.controller.resume();
		assertFalse(theme.isPlaying());
		game.setParticlePos(10, 20);
	}
}

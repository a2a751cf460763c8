/*
 * Each test starts a fresh game at the menu and plays the mixing steps through GameDriver. It
 * checks which scene shows, the static choices the step classes keep, and sprite tiles read by
 * reflection. Arrows are tapped before their step is done to show they do nothing yet. The back
 * test opens the dialog on each of the four steps, taps behind it to show the tap is ignored, then
 * closes it with no.
 */
package com.tormeno.candy.apples.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tormeno.candy.apples.maker.scene.MixingScene1;
import com.tormeno.candy.apples.maker.scene.Mixingscene3;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four mixing steps, played by touches from the menu's start button on. */
@RunWith(RobolectricTestRunner.class)
public class MixingTest {
	private final GameDriver driver = new GameDriver().toMenu();
	private final Game game = driver.game;

	/** The arrow bounces right by 6 % of the width from 70 % and back, once it shows. */
	private void assertArrowBouncesInPlace(Object scene) {
		AnimatedSprite arrow = GameDriver.field(scene, "rightArrow");
		for (int i = 0; i < 40; i++) {
			driver.idle(0.05);
			// A centre of 73 % with a tolerance of 3 % plus 0.01 accepts x from 70 % to 76 %,
			// which covers the whole bounce.
			assertEquals(game.getSize("w", 73), arrow.getX(), game.getSize("w", 3) + 0.01f);
		}
	}

	@Test
	public void stepOneMixesTheChosenVariantAndItsArrowOpensStepTwo() {
		driver.toStepOne();
		assertSame(game.getMixtureScene(), driver.scene());
		driver.tap(78, 40);
		assertSame(game.getMixtureScene(), driver.scene());
		// Milk and candy dragged before a variant is picked leave the plate empty.
		driver.drag(49.5f, 30.5f, 51, 72.5f);
		driver.drag(21.5f, 31, 40, 69.5f);
		AnimatedSprite candyInPlate = GameDriver.field(game.getMixtureScene(), "candyinplate");
		assertFalse(candyInPlate.isVisible());

		driver.mix(4);
		// Variant 4 shows candy tile 9 and mixture tile 18.
		assertEquals(4, MixingScene1.value);
		assertEquals(9, candyInPlate.getCurrentTileIndex());
		AnimatedSprite mixture = GameDriver.field(game.getMixtureScene(), "mixtureinplate");
		assertEquals(18, mixture.getCurrentTileIndex());
		assertArrowBouncesInPlace(game.getMixtureScene());
		driver.tap(78, 40);
		assertSame(game.getMixtureScene2(), driver.scene());
	}

	@Test
	public void stepTwoBubblesTheMixtureWhileTheTimerRunsThenItsArrowOpensStepThree() {
		driver.toStepOne();
		driver.mix(3);
		driver.tap(78, 40);
		assertSame(game.getMixtureScene2(), driver.scene());
		AnimatedSprite mixture = GameDriver.field(game.getMixtureScene2(), "mixtureinpan");
		driver.idle(1.2);
		int frame = mixture.getCurrentTileIndex();
		driver.idle(0.5);
		assertNotEquals(frame, mixture.getCurrentTileIndex());
		// With variant 3 the bubbling stays among tiles 28 to 31.
		assertTrue(mixture.getCurrentTileIndex() >= 28 && mixture.getCurrentTileIndex() <= 31);

		driver.idle(9);
		// At 10.7 s the arrow is ignored, and by 11.2 s the bubbling has stopped and the arrow
		// works, so the timer ends in between.
		driver.tap(78, 46.5f);
		assertSame(game.getMixtureScene2(), driver.scene());
		driver.idle(0.5);
		frame = mixture.getCurrentTileIndex();
		driver.idle(1);
		assertEquals(frame, mixture.getCurrentTileIndex());
		driver.tap(78, 46.5f);
		assertSame(game.getMixtureScene3(), driver.scene());
	}

	@Test
	public void stepThreePutsTheTappedAppleOnThePlateLocksTheOtherAndItsArrowOpensStepFour() {
		driver.toStepThree();
		assertSame(game.getMixtureScene3(), driver.scene());
		driver.tap(78, 47);
		assertSame(game.getMixtureScene3(), driver.scene());
		// The apple at 69 % sets 2; neither the repeated tap nor the later one at 29 % changes it.
		driver.tap(69, 22.5f);
		driver.tap(69, 22.5f);
		driver.tap(29, 22.5f);
		assertEquals(2, Mixingscene3.applevalue);
		assertArrowBouncesInPlace(game.getMixtureScene3());
		driver.tap(78, 47);
		assertSame(game.getMixtureScene4(), driver.scene());
	}

	@Test
	public void stepFourCoatsTheAppleInTheChosenMixtureAndItsArrowOpensDecoration() {
		driver.toStepThree();
		driver.tap(29, 22.5f);
		driver.tap(78, 47);
		AnimatedSprite apple = GameDriver.field(game.getMixtureScene4(), "apple");
		assertEquals(0, apple.getCurrentTileIndex());
		driver.tap(78, 40);
		assertSame(game.getMixtureScene4(), driver.scene());
		driver.drag(49.5f, 27, 47.5f, 77.5f);
		// Dipping changes this apple from tile 0 to tile 3 for variant 2.
		assertEquals(3, apple.getCurrentTileIndex());
		assertArrowBouncesInPlace(game.getMixtureScene4());
		float x = apple.getX();
		// Once dipped, dragging the apple leaves it in place.
		driver.drag(47.5f, 77.5f, 20, 20);
		assertEquals(x, apple.getX(), 0);
		driver.tap(78, 40);
		assertSame(game.getDecorationScene(), driver.scene());
	}

	@Test
	public void backKeyOnEachMixingStepShowsTheDialogAndNoHidesIt() {
		driver.toStepOne();
		driver.back();
		driver.tap(12, 11);
		// The tap behind the dialog picked no variant.
		assertEquals(0, MixingScene1.value);
		driver.tap(67.5f, 49.5f);
		driver.mix(1);
		driver.tap(78, 40);
		driver.idle(11.1);

		driver.back();
		driver.tap(78, 46.5f);
		assertSame(game.getMixtureScene2(), driver.scene());
		driver.tap(67.5f, 49.5f);
		driver.tap(78, 46.5f);

		driver.back();
		driver.tap(29, 22.5f);
		assertEquals(0, Mixingscene3.applevalue);
		// On this step no sits at 67.5 % and 59.5 %, lower than on steps one and two.
		driver.tap(67.5f, 59.5f);
		driver.tap(29, 22.5f);
		driver.tap(78, 47);

		driver.back();
		driver.tap(78, 40);
		// On step four no is at 67.5 % and 64.5 %, and the arrow tapped before it was ignored.
		driver.tap(67.5f, 64.5f);
		driver.drag(49.5f, 27, 47.5f, 77.5f);
		driver.tap(78, 40);
		assertSame(game.getDecorationScene(), driver.scene());
	}
}

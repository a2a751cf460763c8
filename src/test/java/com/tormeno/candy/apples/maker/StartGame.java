package com.tormeno.candy.apples.maker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, left out of the test run: launches Game under Robolectric the way Android
 * does, lets the engine run past the splash and prints the scene that shows.
 * Run it with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		GameDriver driver = new GameDriver();
		System.out.println("Showing: " + driver.scene().getClass().getSimpleName());
		driver.toMenu();
		System.out.println("Showing: " + driver.scene().getClass().getSimpleName());
	}
}

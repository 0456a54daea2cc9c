/*
 * Drives the menu with taps and the back key to check world selection. From the stage screen, a
 * world with enough coins opens the level screen and sets currentWorld. A locked world leaves both
 * the screen and currentWorld unchanged, and back returns to the menu.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCLevel;
import com.game.MarbleSaga2.menu.CCMenu;
import com.game.MarbleSaga2.menu.CCStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldSelectTest {
	@Test
	public void worldZeroOpensItsLevelsLockedWorldIsIgnoredBackReturns() {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(238, 635).run(1);
		assertTrue(game.scene() instanceof CCStage);
		// The value is set beforehand so that the assert after the locked tap shows the tap left
		// it unchanged.
		CCStaticVar.currentWorld = 3;
		game.tap(300, 440).run(1); // world 1: a new save has 3 coins
		assertTrue(game.scene() instanceof CCStage);
		assertEquals(3, CCStaticVar.currentWorld);
		game.key(KeyEvent.KEYCODE_BACK).run(1);
		assertTrue(game.scene() instanceof CCMenu);

		game.tap(238, 635).run(1).tap(300, 200).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertEquals(0, CCStaticVar.currentWorld);
	}

	@Test
	public void aWorldOpensOnceCoinsExceedWorldTimes18() {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(238, 635).run(1);
		// At 90 coins world 5 stays locked and at 91 it opens. So world 5 needs more than 5 × 18 =
		// 90 coins, the rule the test name states.
		CCStaticVar.totalCoins = 90;
		game.tap(140, 680).run(1);
		assertTrue(game.scene() instanceof CCStage);
		CCStaticVar.totalCoins = 91;
		game.tap(140, 680).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertEquals(5, CCStaticVar.currentWorld);
	}
}

/*
 * Checks when the rate prompt appears on opening a level. It appears only after more than 20
 * minutes of play in this app start, only at index 18 or later, and never once the player has
 * rated. start moves the recorded start time back 21 minutes, play and pick open index world * 18
 * + level, and leave pauses, quits and returns to the world select.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCStaticVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
	@Test
	public void rateOpensTheStorePageAndIsNeverAskedAgain() throws Exception {
		GameDriver game = start();
		CCStaticVar.totalCoins = 19;
		// World 1, level 0 is index 18, the first index that can prompt; 19 coins open it.
		CCGameScene level = play(game, 1, 0);
		assertTrue(level.rateMenu.isActive());
		// (70, 320) is Rate: it starts a view intent for the store page, closes the prompt and
		// saves rated in byte 3.
		game.tap(70, 320).run(1);
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.game.MarbleSaga2", store.getDataString());
		assertFalse(level.rateMenu.isActive());
		assertEquals(1, CCStaticVar.rated);
		assertEquals(1, MenuTest.save(game)[3]);

		// A fresh start reads rated back from the file, so the prompt does not return.
		game = start();
		assertFalse(play(game, 1, 0).rateMenu.isActive());
	}

	@Test
	public void promptWaitsFor20MinutesAndLevel19AndLaterHoldsForThisRun() {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.totalCoins = 19;
		assertFalse(play(game, 1, 0).rateMenu.isActive());
		leave(game);
		CCStaticVar.playStartTime -= 21 * 60 * 1000;
		// The 20 minutes have passed, yet index 17 still gets no prompt.
		assertFalse(pick(game, 0, 17).rateMenu.isActive());
		leave(game);
		CCGameScene level = pick(game, 1, 0);
		assertTrue(level.rateMenu.isActive());

		// (70, 560) declines: no activity starts, and no prompt comes back for the rest of this
		// app start.
		game.tap(70, 560).run(1);
		assertFalse(level.rateMenu.isActive());
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		leave(game);
		assertFalse(pick(game, 1, 0).rateMenu.isActive());

		game = start();
		// A new app start asks again after a decline, unlike after a rating.
		assertTrue(play(game, 1, 0).rateMenu.isActive());
	}

	/**
	 * A new start of the app, played for more than 20 minutes. The game's clock is Robolectric's,
	 * not this class's System.currentTimeMillis(), so the start time the game took is moved back.
	 */
	private static GameDriver start() {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.playStartTime -= 21 * 60 * 1000;
		return game;
	}

	/** From the menu: Play, the world and its level. */
	private static CCGameScene play(GameDriver game, int world, int level) {
		game.tap(238, 635).run(1);
		return pick(game, world, level);
	}

	/** From the world select: the world and its level. */
	private static CCGameScene pick(GameDriver game, int world, int level) {
		CCGameScene scene = game.openLevel(world * 18 + level);
		assertEquals(world * 18 + level, scene.levelIndex);
		return scene;
	}

	/** Pause, quit to the level select, then its play button to the world select. */
	private static void leave(GameDriver game) {
		game.key(KeyEvent.KEYCODE_BACK);
		// (70, 650) quits to the level select and (31, 729) goes on to the world select.
		game.tap(70, 650).run(1).tap(31, 729).run(1);
	}
}

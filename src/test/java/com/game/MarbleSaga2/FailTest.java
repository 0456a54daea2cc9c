/*
 * Fail panel tests. The fail helper sets every run counter to a non-zero value and resets the ball
 * list and fail panel. Retry must then zero the counters and replay in the same scene. Level
 * select must leave for CCLevel and keep the music off.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCLevel;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FailTest {
	@Test
	public void retryClearsTheCountersAndPlaysAgain() {
		GameDriver game = new GameDriver().start().run(1);
		CCGameScene level = fail(game);
		assertEquals("a shot count of 100 shows as 99", 99, CCStaticVar.progressPercent);

		// This tap comes before the panel accepts input, so the panel stays up. The interstitial
		// is logged only after a further half second, and exactly once.
		game.tap(70, 320).run(1);
		assertTrue("a tap before the panel settled", level.failMenu.isActive());
		assertEquals(0, ShadowLog.getLogsForTag("AdManager").stream()
				.filter(l -> l.msg.equals("showInterstitial")).count());
		game.run(0.5);
		assertEquals(1, ShadowLog.getLogsForTag("AdManager").stream()
				.filter(l -> l.msg.equals("showInterstitial")).count());

		game.tap(70, 320).run(1);
		// Retry keeps the same scene object rather than rebuilding it.
		assertSame(level, game.scene());
		assertFalse(level.failMenu.isActive());
		assertEquals(0, CCStaticVar.score);
		assertEquals(0, CCStaticVar.gapBonusCount);
		assertEquals(0, CCStaticVar.progressPercent);
		assertEquals(0, CCStaticVar.maxCombo);
		assertEquals(0, CCStaticVar.maxChain);
		assertEquals(0, CCStaticVar.levelTime, 0);
		// Eight seconds gives lane 0's head time to move forward again.
		game.run(8);
		assertTrue("the balls roll in again", level.ballList.headPosition[0] > 0);
	}

	@Test
	public void levelSelectLeavesTheLevel() {
		GameDriver game = new GameDriver().start().run(1);
		fail(game);
		CCStaticVar.musicEnabled = 0;
		// Waits 1.5 seconds so the panel accepts the tap on the level-select button.
		game.run(1.5).tap(70, 560).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertNull("music off", Gbd.audio.music[0]);
	}

	/** Plays level 1 and lets the balls reach the end, as the ball list reports it. */
	private static CCGameScene fail(GameDriver game) {
		CCGameScene level = game.tap(238, 635).run(1).openLevel(0);
		// Each counter is given a non-zero value, so the retry test can see each one cleared.
		CCStaticVar.score = 500;
		CCStaticVar.gapBonusCount = 3;
		CCStaticVar.progressPercent = 100;
		CCStaticVar.maxCombo = 2;
		CCStaticVar.maxChain = 4;
		CCStaticVar.levelTime = 30;
		level.ballList.reset();
		level.failMenu.reset();
		return level;
	}
}

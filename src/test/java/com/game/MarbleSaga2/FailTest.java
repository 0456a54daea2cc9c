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
		assertEquals("a shot count of 100 shows as 99", 99, CCStaticVar.shotCount);

		game.tap(70, 320).run(1);
		assertTrue("a tap before the panel settled", level.failMenu.isActive());
		assertEquals(0, ShadowLog.getLogsForTag("AdManager").stream()
				.filter(l -> l.msg.equals("showInterstitial")).count());
		game.run(0.5);
		assertEquals(1, ShadowLog.getLogsForTag("AdManager").stream()
				.filter(l -> l.msg.equals("showInterstitial")).count());

		game.tap(70, 320).run(1);
		assertSame(level, game.scene());
		assertFalse(level.failMenu.isActive());
		assertEquals(0, CCStaticVar.comboCount);
		assertEquals(0, CCStaticVar.ballCount);
		assertEquals(0, CCStaticVar.shotCount);
		assertEquals(0, CCStaticVar.lastStage);
		assertEquals(0, CCStaticVar.currentStage);
		assertEquals(0, CCStaticVar.speed, 0);
		game.run(8);
		assertTrue("the balls roll in again", level.ballList.headPosition[0] > 0);
	}

	@Test
	public void levelSelectLeavesTheLevel() {
		GameDriver game = new GameDriver().start().run(1);
		fail(game);
		CCStaticVar.language = 0;
		game.run(1.5).tap(70, 560).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertNull("music off", Gbd.audio.music[0]);
	}

	/** Plays level 1 and lets the balls reach the end, as the ball list reports it. */
	private static CCGameScene fail(GameDriver game) {
		CCGameScene level = game.tap(238, 635).run(1).openLevel(0);
		CCStaticVar.comboCount = 500;
		CCStaticVar.ballCount = 3;
		CCStaticVar.shotCount = 100;
		CCStaticVar.lastStage = 2;
		CCStaticVar.currentStage = 4;
		CCStaticVar.speed = 30;
		level.ballList.reset();
		level.failMenu.reset();
		return level;
	}
}

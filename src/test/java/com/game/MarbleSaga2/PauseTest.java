/*
 * Pauses a running level and checks what each pause-menu button does. rollingLevel opens level
 * index 0 from the menu and steps half-seconds until lane 0's head has moved, storing the driver
 * and scene in fields the tests share. positions takes a snapshot of every head and ball place, so
 * two moments can be compared as whole arrays.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCHelp;
import com.game.MarbleSaga2.menu.CCLevel;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	private GameDriver game;
	private CCGameScene level;

	@Test
	public void pauseFreezesTheBallsAndResumeLetsThemRoll() {
		rollingLevel();
		// No frame runs after the pause tap, yet the pause is already set.
		game.tap(458, 778);
		assertTrue(level.pauseMenu.isPaused());
		int[] frozen = positions(level.ballList);
		game.run(1);
		// A whole second of frames leaves every head and ball where it was.
		assertArrayEquals(frozen, positions(level.ballList));

		// (70, 230) is Resume; after a second, lane 0's head is past where it froze.
		game.tap(70, 230).run(1);
		assertFalse(level.pauseMenu.isPaused());
		assertTrue(level.ballList.headPosition[0] > frozen[0]);
	}

	@Test
	public void restartPutsTheLevelBackToItsFirstBalls() {
		rollingLevel();
		CCStaticVar.score = 1200;
		// Back in a level opens the same pause menu as the button.
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(level.pauseMenu.isPaused());
		// (70, 370) is Restart.
		game.tap(70, 370).run(0.5);
		assertFalse(level.pauseMenu.isPaused());
		assertEquals(0, CCStaticVar.score);
		CCBallList list = level.ballList;
		// Restart starts over with one first ball per lane: every head at 0, the first ball at 0
		// and the second slot empty.
		assertEquals(list.lineCount, list.spawnedCount);
		for (int line = 0; line < list.lineCount; line++) {
			assertEquals(0, list.headPosition[line]);
			assertEquals(0, list.balls[line][0].mPosition);
			assertEquals(-1, list.balls[line][1].mColor);
		}
	}

	@Test
	public void helpReturnsToThePausedLevelAndQuitGoesToTheLevelSelect() {
		rollingLevel();
		game.tap(458, 778);
		int[] frozen = positions(level.ballList);
		// (70, 510) opens help from the pause menu; quitting it at (55, 704) returns to the same
		// scene, still paused with nothing moved.
		game.tap(70, 510).run(1);
		assertTrue(game.scene() instanceof CCHelp);
		game.tap(55, 704).run(1);
		assertSame(level, game.scene());
		assertTrue(level.pauseMenu.isPaused());
		assertArrayEquals(frozen, positions(level.ballList));

		// (70, 650) quits to the level select, which switches back to the menu music.
		game.tap(70, 650).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertEquals("audio/bgm_menu.mp3", Gbd.audio.music[0]);
	}

	/** Level 1 from the menu, run until its balls roll. */
	private void rollingLevel() {
		game = new GameDriver().start().run(1);
		level = game.tap(238, 635).run(1).openLevel(0);
		// Up to 30 half-second steps, 15 s in all, for the first ball to start moving.
		for (int i = 0; i < 30 && level.ballList.headPosition[0] == 0; i++)
			game.run(0.5);
		assertTrue(level.ballList.headPosition[0] > 0);
	}

	/** The heads, then every ball's place on the path. */
	private static int[] positions(CCBallList list) {
		// Two head slots first, then 150 ball slots per lane; lanes not in use keep zeros, so
		// snapshots of one level compare whole.
		int[] at = new int[2 + 2 * 150];
		for (int line = 0; line < list.lineCount; line++) {
			at[line] = list.headPosition[line];
			for (int i = 0; i < 150; i++)
				at[2 + line * 150 + i] = list.balls[line][i].mPosition;
		}
		return at;
	}
}

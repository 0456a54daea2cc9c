/*
 * Drives the end-of-level pass panel. open marks the ball list cleared and steps 16 ms frames
 * until the panel is active, and clear then waits 3.5 s more for the stars. The tests check the
 * score, stars and coins that CCPass.start writes into CCStaticVar and the save file. They also
 * cover the Next, Replay and Menu taps on the panel, the interstitial and achievement logs, and
 * what Next does after the last of the 108 levels.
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
import com.game.MarbleSaga2.menu.CCPass;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PassTest {
	@Test
	public void clearingALevelShowsThePassPanelAndNextPlaysTheFollowingLevel() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		CCGameScene level = openLevel(game.tap(238, 635).run(1), 0);
		// Score and time are zeroed after opening, so the pass result comes only from the sweep
		// and the time bonus.
		CCStaticVar.score = 0;
		CCStaticVar.levelTime = 0;
		open(game, level);
		// The sweep along the path scores 4200 and the time bonus 240 * 60: level 0 aims at
		// 100 * 0.9 * 1.5 = 135, so (18600 - 135 * 50) / 7000 + 1 = 2 stars.
		assertEquals(18600, CCStaticVar.scores[0]);
		assertEquals(2, CCStaticVar.stars[0]);
		assertEquals(4, CCStaticVar.totalCoins);
		File save = new File(game.activity.getFilesDir(), "MarbleSaga.ini");
		// Byte 305 of the save holds the coin total, already written once the pass is recorded.
		assertEquals(4, Files.readAllBytes(save.toPath())[305]);

		// The panel settles in 0.8 s and counts up for 1 s; the stars land 0.4 s apart from 1.8 s.
		game.tap(70, 440).run(1.9);
		// At 1.9 s the second star is still due at 2.2 s, and this tap brings no interstitial.
		assertEquals(0, logs("AdManager", "showInterstitial"));
		game.tap(70, 440).run(1);
		// The second tap shows one interstitial but leaves the panel up and the level unchanged;
		// only the third tap moves on.
		assertTrue("taps before the stars landed", level.passMenu.isActive());
		assertEquals(0, CCStaticVar.currentLevel);
		assertEquals(1, logs("AdManager", "showInterstitial"));

		game.tap(70, 440).run(1);
		// Next reuses the same CCGameScene object and loads index 1 into it.
		assertSame(level, game.scene());
		assertFalse(level.passMenu.isActive());
		assertEquals(1, CCStaticVar.currentLevel);
		assertEquals(1, level.levelIndex);
		assertEquals("audio/bgm_game.mp3", Gbd.audio.music[0]);
	}

	@Test
	public void starsComeFromTheScoreAndTheBestIsKept() {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.totalCoins = 17;
		CCGameScene level = openLevel(game.tap(238, 635).run(1), 16);
		CCPass pass = level.ballList.passDlg;

		// Level 16 aims at (90 + 16 * 1.5 + 8) * 1.5 = 183: a score of 0 gives 0 stars, raised to 1.
		CCStaticVar.score = 0;
		CCStaticVar.levelTime = 240;
		// levelTime 240 leaves no time bonus, so the score stays 0 and (0 - 9150) / 7000 truncates
		// to -1, plus 1 gives 0 stars.
		pass.start(level.ballList.levelBonus);
		assertEquals(1, CCStaticVar.starsEarned);
		assertEquals(1, CCStaticVar.stars[16]);
		assertEquals("the 18th coin brings three more", 21, CCStaticVar.totalCoins);

		// With levelTime 0 the bonus is 240 * 60 = 14400, giving 1014400; (1014400 - 183 * 50) /
		// 7000 + 1 is far above three, so stars stop at 3.
		CCStaticVar.score = 1000000;
		CCStaticVar.levelTime = 0;
		pass.start(level.ballList.levelBonus);
		assertEquals(3, CCStaticVar.starsEarned);
		assertEquals(3, CCStaticVar.stars[16]);
		assertEquals(1014400, CCStaticVar.scores[16]);
		// bestScore holds the best stored before this run: 0 after the first clear, and 1014400 in
		// the third run below.
		assertEquals(0, pass.bestScore);
		assertEquals("a replay earns no coin", 21, CCStaticVar.totalCoins);

		// A slow run adds no time bonus, and takes nothing away either.
		CCStaticVar.score = 500;
		CCStaticVar.levelTime = 1000;
		pass.start(level.ballList.levelBonus);
		assertEquals(500, CCStaticVar.score);
		// (500 - 9150) / 7000 truncates to -1, plus 1 gives 0, raised to the minimum of 1; the
		// stored 3 stars and best score are kept.
		assertEquals(1, CCStaticVar.starsEarned);
		assertEquals(3, CCStaticVar.stars[16]);
		assertEquals(1014400, CCStaticVar.scores[16]);
		assertEquals(1014400, pass.bestScore);
	}

	@Test
	public void achievementsUnlockOnceAndReplayAndLevelSelectWork() {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.totalCoins = 100;
		game.tap(238, 635).run(1);
		// 17, 53 and 89 are the last levels of the first, third and fifth worlds at 18 per world;
		// each first clear logs one numbered unlock.
		int[] levels = {17, 53, 89};
		for (int i = 0; i < 3; i++) {
			CCGameScene level = openLevel(game, levels[i]);
			clear(game, level);
			assertEquals(i + 1, logs("Achievements", "unlock"));
			assertEquals("unlock " + (i + 1), ShadowLog.getLogsForTag("Achievements").get(i).msg);
			if (i == 0) {
				CCStaticVar.gapBonusCount = 5;
				// (70, 253) is Replay: it restarts the same level in the same scene with score and
				// gap bonus count back to 0.
				game.tap(70, 253).run(1);
				assertSame(level, game.scene());
				assertFalse(level.passMenu.isActive());
				assertEquals(0, CCStaticVar.score);
				assertEquals(0, CCStaticVar.gapBonusCount);
				assertEquals(17, CCStaticVar.currentLevel);
				clear(game, level);
				assertEquals("once only", 1, logs("Achievements", "unlock"));
			}
			// (70, 627) is Menu, leading to the level select with the menu music; then (31, 729)
			// reaches the world select for the next openLevel.
			game.tap(70, 627).run(1);
			assertTrue(game.scene() instanceof CCLevel);
			assertEquals("audio/bgm_menu.mp3", Gbd.audio.music[0]);
			game.tap(31, 729).run(1);
		}
		assertEquals(1, CCStaticVar.achievement1Unlocked);
		assertEquals(1, CCStaticVar.achievement2Unlocked);
		assertEquals(1, CCStaticVar.achievement3Unlocked);
	}

	@Test
	public void nextAfterTheLastLevelGoesToLevelSelect() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.totalCoins = 200;
		// Index 107 is the last of the 108 levels, and 200 coins keep it open.
		clear(game, openLevel(game.tap(238, 635).run(1), 107));
		game.tap(70, 440).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		// currentWorld counts from 0, so 5 is the sixth world, the one holding index 107 (107 / 18
		// = 5).
		assertEquals(5, CCStaticVar.currentWorld);
		assertNull(game.frameError());
	}

	/** From world select, picks the world and the level of the given index. */
	private static CCGameScene openLevel(GameDriver game, int index) {
		CCGameScene level = game.openLevel(index);
		assertEquals(index, CCStaticVar.currentLevel);
		return level;
	}

	/** Clears the level as the ball list does once every ball is gone; the panel opens after the banner. */
	private static void open(GameDriver game, CCGameScene level) {
		// Setting cleared skips playing the level; the loop allows 600 frames, about 9.6 s, for
		// the banner before the panel.
		level.ballList.cleared = true;
		for (int frame = 0; frame < 600 && !level.passMenu.isActive(); frame++)
			game.run(0.016);
		assertTrue(level.passMenu.isActive());
	}

	/** Opens the panel and waits for the stars. */
	private static void clear(GameDriver game, CCGameScene level) {
		open(game, level);
		// 3.5 s covers the 0.8 s settle, the 1 s count and the stars landing from 1.8 s.
		game.run(3.5);
	}

	private static int logs(String tag, String prefix) {
		// Counts every log line under the tag, since the start of the test, whose message starts
		// with the prefix.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).count();
	}
}

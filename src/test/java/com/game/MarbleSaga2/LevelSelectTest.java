/*
 * Drives the world and level select screens through taps at game coordinates. Opening a world
 * saves the coin count, and a level button starts the game scene with that level's index. Music
 * follows the menu's music switch, a level above the coin count stays shut, and both the play
 * button and Back return to the world select.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCLevel;
import com.game.MarbleSaga2.menu.CCStage;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	@Test
	public void openingSavesAndALevelStartsWithTheGameMusic() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		CCStaticVar.totalCoins = 5;
		// Play at (238, 635) leads to the world select and (300, 200) opens the first world; byte
		// 305 of the save already holds the 5 coins set just before.
		game.tap(238, 635).run(1).tap(300, 200).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		assertEquals(5, MenuTest.save(game)[305]);

		game.tap(322, 500).run(1); // level 4
		assertTrue(game.scene() instanceof CCGameScene);
		// Level buttons count from 1 while levelIndex counts from 0, so the fourth button gives 3.
		assertEquals(3, ((CCGameScene) game.scene()).levelIndex);
		assertEquals("audio/bgm_game.mp3", Gbd.audio.music[0]);
	}

	@Test
	public void levelsOfTheWorldOpenByCoinsAndNoMusicWhenItIsOff() {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(57, 657).run(1); // music off
		CCStaticVar.totalCoins = 27;
		game.tap(238, 635).run(1).tap(300, 440).run(1);
		// With only 27 coins this tap does nothing and the level select stays on screen.
		game.tap(222, 500).run(1); // world 2 level 10 needs 28 coins
		assertTrue(game.scene() instanceof CCLevel);
		game.tap(222, 382).run(1); // level 9
		assertTrue(game.scene() instanceof CCGameScene);
		// The second world starts at index 18, so its ninth level is 18 + 8 = 26.
		assertEquals(26, ((CCGameScene) game.scene()).levelIndex);
		// The music switch was turned off before, so music slot 0 stays empty even in the game
		// scene.
		assertNull(Gbd.audio.music[0]);
	}

	@Test
	public void playButtonAndBackLeadToTheWorldSelect() {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(238, 635).run(1).tap(300, 200).run(1);
		game.tap(31, 729).run(1);
		assertTrue(game.scene() instanceof CCStage);
		game.tap(300, 200).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		// Back from the level select goes to the world select, as the play button at (31, 729)
		// does.
		game.key(KeyEvent.KEYCODE_BACK).run(1);
		assertTrue(game.scene() instanceof CCStage);
	}
}

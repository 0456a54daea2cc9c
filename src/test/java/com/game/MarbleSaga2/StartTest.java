/*
 * Starts the game through GameDriver and checks that it goes from the logo scene to the menu after
 * run(1), with the menu music on channel 0, and that a save file of fixed length and known bytes
 * is written. It then changes the coins and one score, saves, clears them and starts the game
 * again to see the saved values loaded back.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCLogoScene;
import com.game.MarbleSaga2.menu.CCMenu;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startReachesTheMenuAndKeepsTheSave() throws Exception {
		GameDriver game = new GameDriver().start();
		assertTrue(game.scene() instanceof CCLogoScene);
		game.run(1);
		assertTrue(game.scene() instanceof CCMenu);
		assertEquals("audio/bgm_menu.mp3", Gbd.audio.music[0]);

		File save = new File(game.activity.getFilesDir(), "MarbleSaga.ini");
		byte[] bytes = Files.readAllBytes(save.toPath());
		assertEquals(2122, bytes.length);
		assertArrayEquals(new byte[] {0, 1, 1, 0, 0}, java.util.Arrays.copyOf(bytes, 5));
		assertEquals(3, bytes[305]);
		assertEquals(1, bytes[1809]);

		CCStaticVar.totalCoins = 40;
		CCStaticVar.scores[5] = 70000;
		CCMain.store.save();
		// Zeroing both fields after the save means the asserts below can pass only if the restart
		// read them back from the file, not from static fields left over.
		CCStaticVar.totalCoins = 0;
		CCStaticVar.scores[5] = 0;

		new GameDriver().start();
		assertEquals(40, CCStaticVar.totalCoins);
		assertEquals(70000, CCStaticVar.scores[5]);
	}
}

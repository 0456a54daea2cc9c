/*
 * Taps each main-menu button at its game coordinates and checks the settings in CCStaticVar, music
 * slot 0 of Gbd.audio and the bytes of the saved MarbleSaga.ini. Byte 1 holds music, byte 2 sound
 * and byte 4 the ball style. save reads the file the game wrote into the activity's files
 * directory, and other test classes use it too. Back steps from the world select to the menu, and
 * from the menu it ends the process.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCHelp;
import com.game.MarbleSaga2.menu.CCMenu;
import com.game.MarbleSaga2.menu.CCStage;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

/** The main menu's five buttons and Back, and the help screen opened from it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void fiveButtonsAndBack() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(62, 598).run(1);
		assertEquals(0, CCStaticVar.soundEnabled);
		// The sound switch writes the save straight away, so byte 2 is already 0 after one frame.
		assertEquals(0, save(game)[2]);

		game.tap(57, 657).run(1);
		assertEquals(0, CCStaticVar.musicEnabled);
		// Music off empties music slot 0, and turning it on again restarts the menu track.
		assertNull(Gbd.audio.music[0]);
		assertEquals(0, save(game)[1]);
		game.tap(57, 657).run(1);
		assertEquals("audio/bgm_menu.mp3", Gbd.audio.music[0]);
		assertEquals(1, save(game)[1]);

		game.tap(118, 635).run(1);
		// The achievements button only logs under the Achievements tag here, and the menu scene
		// stays.
		assertEquals("show", ShadowLog.getLogsForTag("Achievements").get(0).msg);
		assertTrue(game.scene() instanceof CCMenu);

		// The menu takes taps again after the achievements page.
		game.tap(177, 635).run(1);
		assertTrue(game.scene() instanceof CCHelp);
		game.key(KeyEvent.KEYCODE_BACK).run(1);
		assertTrue(game.scene() instanceof CCMenu);

		game.tap(238, 635).run(1);
		assertTrue(game.scene() instanceof CCStage);
		game.key(KeyEvent.KEYCODE_BACK).run(1);
		assertTrue(game.scene() instanceof CCMenu);
		// The first Back only left the world select; the process is killed only by the Back on the
		// menu itself.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void helpSavesTheBallStyleAndQuitsToTheMenu() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		game.tap(177, 635).run(1);
		assertTrue(game.scene() instanceof CCHelp);
		// The tap at (80, 277) on the help screen picks ball style 1, saved in byte 4.
		game.tap(80, 277).run(1);
		assertEquals(1, CCStaticVar.ballStyle);
		assertEquals(1, save(game)[4]);
		// (55, 704) quits help; opened from the menu, it goes back to the menu.
		game.tap(55, 704).run(1);
		assertTrue(game.scene() instanceof CCMenu);
	}

	/**
	 * Reads the whole file on each call, so the bytes show what was last written to disk rather
	 * than the static fields.
	 */
	static byte[] save(GameDriver game) throws Exception {
		return Files.readAllBytes(new File(game.activity.getFilesDir(), "MarbleSaga.ini").toPath());
	}
}

/*
 * End-to-end test that an exception thrown during a frame ends the process and leaves its stack
 * trace in the error log.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {
	@Test
	public void aFrameErrorIsWrittenToTheLogAndEndsTheGame() throws Exception {
		GameDriver game = new GameDriver().start().run(1);
		// Taps through the menu and into the first world, so the level select is the current
		// scene.
		game.tap(238, 635).run(1).tap(300, 200).run(1);
		assertTrue(game.scene() instanceof CCLevel);
		// File.delete removes the directory only if it is empty. start has already deleted
		// error.txt.
		new File("/sdcard/temp").delete();
		assertNull(game.frameError());

		// Level select draws the world's sprite: a seventh world is out of its table.
		CCStaticVar.currentWorld = 6;
		// A tenth of a second is enough for a frame to run the level select with the out-of-range
		// world.
		game.run(0.1);
		String log = game.frameError();
		assertNotNull("the process ended", log);
		assertTrue(log, log.startsWith("java.lang.ArrayIndexOutOfBoundsException: Index 6 out of bounds for length 6\n"));
		assertTrue(log, log.contains("\nat com.game.MarbleSaga2.menu.CCLevel.update("));
		assertTrue(log, log.contains("\nat com.game.MarbleSaga2.CCGameRenderer.onDrawFrame("));
	}
}

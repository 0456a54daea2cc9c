/*
 * Runs a scripted session from the play system property, by default a 3-second wait, and prints
 * what GameDriver.describe reports after each step. Steps are split on semicolons, then into words
 * on whitespace. A frame error ends the run early and prints the error text when the error log
 * exists.
 */
package com.game.MarbleSaga2;

import android.view.KeyEvent;

import com.game.MarbleSaga2.Game.CCStaticVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=Play -Dplay="wait 2; tap 238 635; key back". Plays the steps
 * (wait N seconds, tap X Y at game coordinates, key NAME, coins N to set the saved coins as an
 * edited save would) and prints what is shown after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		GameDriver game = new GameDriver().start();
		System.out.println("start: " + game.describe());
		String steps = System.getProperty("play", "wait 3");
		for (String step : steps.split(";")) {
			String[] word = step.trim().split("\\s+");
			// Each step's first word picks the action; a missing argument throws
			// ArrayIndexOutOfBoundsException and a bad number NumberFormatException.
			if (word[0].equals("wait"))
				game.run(Double.parseDouble(word[1]));
			else if (word[0].equals("tap"))
				game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
			else if (word[0].equals("coins")) {
				CCStaticVar.totalCoins = Integer.parseInt(word[1]);
				// Saving at once keeps the file in step with the field, so a later start reads the
				// same total.
				CCMain.store.save();
			} else if (word[0].equals("key"))
				game.key(KeyEvent.keyCodeFromString("KEYCODE_" + word[1].toUpperCase()));
			else
				throw new IllegalArgumentException("unknown step: " + step);
			String error = game.frameError();
			// After a frame error the remaining steps are skipped.
			if (error != null) {
				System.out.println(step.trim() + (GameDriver.ERROR_LOG.exists()
						? ": frame error, the game ended:\n" + error : ": the game ended"));
				return;
			}
			System.out.println(step.trim() + ": " + game.describe());
		}
	}
}

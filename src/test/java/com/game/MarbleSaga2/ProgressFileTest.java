/*
 * Writes known values into CCStaticVar fields, saves through CCMain.store, then starts a new
 * GameDriver and checks that every field came back from the file. Untouched neighbours act as
 * controls: sound stays 1, the second achievement stays 0, and index 106's new-level mark stays 1
 * while 107's is 0. A field read from the wrong byte therefore shows up.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;

import com.game.MarbleSaga2.Game.CCStaticVar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressFileTest {
	/** Each one-byte field comes back from its own place in the file. */
	@Test
	public void everyFieldIsReadBackFromItsPlace() {
		new GameDriver().start();
		CCStaticVar.musicEnabled = 0;
		CCStaticVar.rated = 1;
		CCStaticVar.ballStyle = 1;
		CCStaticVar.stars[107] = 3;
		CCStaticVar.minutesPlayed[107] = 7;
		CCStaticVar.newLevelMarks[107] = 0;
		CCStaticVar.achievement1Unlocked = 1;
		CCStaticVar.achievement3Unlocked = 1;
		CCMain.store.save();

		// The second start reloads every field from the file written just above.
		new GameDriver().start();
		assertEquals(0, CCStaticVar.musicEnabled);
		assertEquals(1, CCStaticVar.soundEnabled);
		assertEquals(1, CCStaticVar.rated);
		assertEquals(1, CCStaticVar.ballStyle);
		assertEquals(3, CCStaticVar.stars[107]);
		assertEquals(7, CCStaticVar.minutesPlayed[107]);
		assertEquals(0, CCStaticVar.newLevelMarks[107]);
		assertEquals(1, CCStaticVar.newLevelMarks[106]);
		assertEquals(1, CCStaticVar.achievement1Unlocked);
		assertEquals(0, CCStaticVar.achievement2Unlocked);
		assertEquals(1, CCStaticVar.achievement3Unlocked);
	}
}

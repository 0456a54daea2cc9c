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
		CCStaticVar.language = 0;
		CCStaticVar.unlockLevel = 1;
		CCStaticVar.ballStyle = 1;
		CCStaticVar.stars[107] = 3;
		CCStaticVar.bestTimes[107] = 7;
		CCStaticVar.ballVisible[107] = 0;
		CCStaticVar.flagA = 1;
		CCStaticVar.flagC = 1;
		CCMain.store.save();

		new GameDriver().start();
		assertEquals(0, CCStaticVar.language);
		assertEquals(1, CCStaticVar.difficulty);
		assertEquals(1, CCStaticVar.unlockLevel);
		assertEquals(1, CCStaticVar.ballStyle);
		assertEquals(3, CCStaticVar.stars[107]);
		assertEquals(7, CCStaticVar.bestTimes[107]);
		assertEquals(0, CCStaticVar.ballVisible[107]);
		assertEquals(1, CCStaticVar.ballVisible[106]);
		assertEquals(1, CCStaticVar.flagA);
		assertEquals(0, CCStaticVar.flagB);
		assertEquals(1, CCStaticVar.flagC);
	}
}

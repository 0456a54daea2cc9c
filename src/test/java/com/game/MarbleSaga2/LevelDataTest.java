/*
 * Checks the per-level tables against the CCLv data classes, then plays one two-lane level. The
 * first test walks all 108 level image names and loads the CCLv class each name points at by
 * reflection. It then asserts that CCLevelData's four per-level arrays hold that class's very
 * array objects, that the lane count follows from the goal array, and that each -1-terminated
 * table holds whole records. The second test opens level index 86 through PlayLevelTest.openLevel,
 * checks both lanes' path tables, then runs ten seconds and counts balls past point 400 on each
 * lane.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Data.CCLevelData;
import com.game.MarbleSaga2.Game.CCBall;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCMapPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
	/** Every level index takes all its tables from the CCLv class its picture names. */
	@Test
	public void levelTablesFollowLevelImageNames() throws Exception {
		assertEquals(108, CCGameScene.levelImageNames.length);
		Set<Class<?>> used = new HashSet<>();
		for (int i = 0; i < 108; i++) {
			String name = CCGameScene.levelImageNames[i];
			// Characters 9 to 11 of the image name give the three-digit class suffix, so a name
			// shorter than 12 characters throws here.
			Class<?> lv = Class.forName("com.game.MarbleSaga2.Data.CCLv_" + name.substring(9, 12));
			// Set.add returns false for a class already seen, so two level indices sharing one
			// CCLv class fail with that image name as the message.
			assertTrue(name, used.add(lv));
			int[] da = (int[]) lv.getField("Da").get(null);
			int[] ea = (int[]) lv.getField("Ea").get(null);
			int[][] fa = (int[][]) lv.getField("Fa").get(null);
			int[][] ga = (int[][]) lv.getField("Ga").get(null);
			// assertSame rather than assertEquals: CCLevelData must hold the class's own array
			// objects, so a copy with equal contents fails.
			assertSame(name, da, CCLevelData.goalPositions[i]);
			assertSame(name, ea, CCLevelData.decorations[i]);
			assertSame(name, fa, CCLevelData.Fa[i]);
			assertSame(name, ga, CCLevelData.Ga[i]);
			// A goal array of at least four entries whose third is not -1 marks a second lane;
			// index 0 has {149, 722}, only two entries, so one lane.
			int lanes = da.length >= 4 && da[2] != -1 ? 2 : 1;
			assertEquals(name, lanes, CCLevelData.lineCounts[i]);
			assertEquals(name, lanes, CCLevelData.pathFiles[i].length);
			// The readers stop at -1: decorations in fives, depth ranges in threes, no-hit in twos.
			assertTrue(name, ea.length % 5 == 1 && ea[ea.length - 1] == -1);
			for (int lane = 0; lane < lanes; lane++) {
				// Whole triples plus the closing -1 leave a length of 3n + 1; for example, two
				// ranges give 7 entries.
				assertTrue(name, fa[lane].length % 3 == 1 && fa[lane][fa[lane].length - 1] == -1);
				assertTrue(name, ga[lane].length % 2 == 1 && ga[lane][ga[lane].length - 1] == -1);
			}
		}
		// Pins one concrete goal array, so the mapping is checked by content as well as by
		// identity.
		assertArrayEquals(new int[] {149, 722}, CCLevelData.goalPositions[0]);
	}

	/** Level index 86 (CCLv_094) runs two lanes, each on its own path with its own ranges. */
	@Test
	public void twoLaneLevelLoadsBothPathsAndRollsOnBoth() throws Exception {
		GameDriver game = new GameDriver().start();
		// openLevel gives exactly 87 coins, so this also shows index 86 opens at index + 1 coins.
		CCGameScene scene = PlayLevelTest.openLevel(game, 86);
		CCBallList list = scene.ballList;
		assertEquals(2, list.lineCount);
		// Both lanes are 4192 points long but start at different x values, 420 and 450, so each
		// lane loaded its own path.
		assertEquals(4192, CCMapPath.pathLengths[0]);
		assertEquals(4192, CCMapPath.pathLengths[1]);
		assertEquals(420, CCMapPath.pathPoints[0][0][0], 0);
		assertEquals(450, CCMapPath.pathPoints[1][0][0], 0);
		// Lane 0: depth 3 over 1..732, no no-hit range. Lane 1: no depth range, no-hit 392..536.
		assertEquals(1, CCMapPath.pathDepths[0][0]);
		assertEquals(3, CCMapPath.pathDepths[0][1]);
		assertEquals(3, CCMapPath.pathDepths[0][732]);
		assertEquals(1, CCMapPath.pathDepths[1][1]);
		assertTrue(CCMapPath.pathHittable[0][400]);
		assertTrue(CCMapPath.pathHittable[1][391]);
		// The range is inclusive at both ends: 392 and 536 are off, while 391 and 537 just outside
		// stay hittable.
		assertFalse(CCMapPath.pathHittable[1][392]);
		assertFalse(CCMapPath.pathHittable[1][536]);
		assertTrue(CCMapPath.pathHittable[1][537]);

		// Any exception inside a frame is kept by the driver and read back through frameError.
		game.run(10);
		assertNull(game.frameError());
		for (int lane = 0; lane < 2; lane++) {
			int rolling = 0;
			for (CCBall ball : list.balls[lane])
				if (ball.mColor != -1 && ball.mPosition > 400)
					rolling++;
			// Slots with colour -1 are empty, so only real balls past point 400 count.
			assertTrue(rolling > 5);
		}
	}
}

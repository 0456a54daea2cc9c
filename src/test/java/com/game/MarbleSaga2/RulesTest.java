/*
 * Exercises game rules without the game loop. The first test builds the path buffers, loads a
 * level's depth and no-hit ranges into CCMapPath, and sets up a single-ball list to count hits
 * from one shot. The others check CCScoreDisplay.countDigits at its boundaries and the launcher's
 * recoil timing.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Game.CCBall;
import com.game.MarbleSaga2.Game.CCBallBlast;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCLauncher;
import com.game.MarbleSaga2.Game.CCMapPath;
import com.game.MarbleSaga2.Game.CCScoreDisplay;
import com.game.MarbleSaga2.Game.CCWaitingBall;
import com.game.MarbleSaga2.menu.CCFail;
import com.game.MarbleSaga2.menu.CCPass;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void depthRangesFollowEachOtherAndNoHitRangesStopHits() {
		Gbd.canvas = new CCCanvas();
		CCMapPath.creatBuff();
		CCMapPath.pathLengths[0] = 4192;
		// Level index 101 (CCLv_098): depth 3 over 2376..3044, depth 4 over 3045..3257, then -1.
		CCMapPath.pathDepthInit(101, 0);
		int[] d = CCMapPath.pathDepths[0];
		// The ranges join with no gap: 3044 ends the first and 3045 starts the second, and the
		// point after 3257 goes back to 1.
		assertArrayEquals(new int[] {1, 3, 3, 4, 4, 1, 1},
				new int[] {d[2375], d[2376], d[3044], d[3045], d[3257], d[3258], d[4191]});

		// A shot at a ball hits it only past point 40 and outside the level's no-hit ranges.
		CCBallList list = new CCBallList(new CCBallBlast(), new CCWaitingBall(), new CCLauncher(), new CCFail(),
				new CCPass());
		list.lineCount = 1;
		CCBall ball = list.balls[0][0];
		ball.mColor = 2;
		ball.mX = 300;
		ball.mY = 400;
		// Shot slot 0 carries colour 1, 20 units left of the ball on the same y.
		list.shotColor[0] = 1;
		list.shotX[0] = 280;
		list.shotY[0] = 400;
		// Level index 0 (CCLv_061) has no range: only -1.
		CCMapPath.noHitPosition(0, 0);
		// Point 40 gets no hit and 41 does; the path's last point, 4191, still counts.
		assertArrayEquals(new int[] {0, 1, 1}, hits(list, 40, 41, 4191));
		// Level index 64 (CCLv_046): no hits over 356..494 and 2708..2834.
		CCMapPath.noHitPosition(64, 0);
		assertArrayEquals(new int[] {1, 0, 0, 1, 1, 0, 0, 1}, hits(list, 355, 356, 494, 495, 2707, 2708, 2834, 2835));
	}

	/**
	 * For each position the ball is moved there and checkShotHits is run again, and hitCount is
	 * read after each run.
	 */
	private static int[] hits(CCBallList list, int... positions) {
		int[] hits = new int[positions.length];
		for (int i = 0; i < positions.length; i++) {
			list.balls[0][0].mPosition = positions[i];
			list.checkShotHits(0, 0);
			hits[i] = list.hitCount;
		}
		return hits;
	}

	@Test
	public void countDigitsGivesOneToSeven() {
		// Negative values and 0 give 1, and everything from 1000000 up, even 12345678, is capped
		// at 7.
		int[] values = {-5, 0, 9, 10, 99, 100, 999, 1000, 9999, 10000, 99999, 100000, 999999, 1000000, 12345678};
		int[] digits = {1, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7};
		for (int i = 0; i < values.length; i++)
			assertEquals("" + values[i], digits[i], CCScoreDisplay.countDigits(values[i]));
	}

	@Test
	public void launcherRecoilsForOneEighthSecondThenIdles() {
		Gbd.canvas = new CCCanvas();
		CCLauncher launcher = new CCLauncher();
		launcher.init(0);
		assertTrue(launcher.isIdle());
		launcher.setState(1, 8, 0);
		assertFalse(launcher.isIdle());
		// After three 0.05 s updates the launcher is still busy at 0.1 s and idle at 0.15 s, with
		// the frame index back to 0.
		launcher.update(0.05f);
		assertEquals(0.8f, launcher.animTime, 1e-4f);
		assertEquals(2f, launcher.frameIndex, 1e-4f);
		launcher.update(0.05f);
		assertFalse(launcher.isIdle());
		launcher.update(0.05f);
		assertTrue(launcher.isIdle());
		assertEquals(0f, launcher.frameIndex, 0);
		// A long frame takes the frame index to the end of the nine frames: it wraps before the draw.
		launcher.setState(1, 8, 0);
		// One 0.225 s update ends the recoil at once, and the next update must then run without
		// error.
		launcher.update(0.225f);
		assertTrue(launcher.isIdle());
		launcher.update(0.016f);
	}
}

/*
 * Plays real levels through GameDriver. openLevel gives exactly level + 1 coins and opens the
 * level from the world select, and other test classes call it too. The first test checks the path
 * and range tables of index 38, then lets the balls roll unshot until the fail menu shows. The
 * second waits until the launcher is calm, fixes the waiting balls and swaps them with a tap. It
 * then fires one ball at the lane and sets its neighbours' colours so exactly three of one colour
 * pop.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.MarbleSaga2.Data.CCLv_013;
import com.game.MarbleSaga2.Game.CCBall;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCMapPath;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.Game.CCWaitingBall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	/** Opens a level from the menu as a player does, with just enough coins for it to be open. */
	static CCGameScene openLevel(GameDriver game, int level) {
		game.run(1);
		// level + 1 coins is just enough to open this index, so a stricter lock would leave the
		// level select up and the index check below would fail.
		CCStaticVar.totalCoins = level + 1;
		CCGameScene scene = game.tap(238, 635).run(1).openLevel(level);
		assertEquals(level, scene.levelIndex);
		return scene;
	}

	@Test
	public void levelLoadsItsPathAndRangesThenFailsWhenNothingIsShot() throws Exception {
		GameDriver game = new GameDriver().start();
		// Level index 38 is CCLv_013: two depth ranges and five no-hit ranges on its one lane.
		CCGameScene scene = openLevel(game, 38);
		assertEquals(4192, CCMapPath.pathLengths[0]);
		// The path's last point, index 4191, has a y of about 120.24.
		assertEquals(120.2389f, CCMapPath.pathPoints[0][4191][1], 1e-3f);
		int[] fa = CCLv_013.Fa[0];
		// Each triple is start, end and depth, inclusive at both ends; the points just outside
		// keep depth 1.
		for (int r = 0; fa[r] != -1; r += 3) {
			assertEquals(1, CCMapPath.pathDepths[0][fa[r] - 1]);
			assertEquals(fa[r + 2], CCMapPath.pathDepths[0][fa[r]]);
			assertEquals(fa[r + 2], CCMapPath.pathDepths[0][fa[r + 1]]);
			assertEquals(1, CCMapPath.pathDepths[0][fa[r + 1] + 1]);
		}
		int[] ga = CCLv_013.Ga[0];
		// Each pair is an inclusive no-hit range; the points just outside stay hittable.
		for (int r = 0; ga[r] != -1; r += 2) {
			assertTrue(CCMapPath.pathHittable[0][ga[r] - 1]);
			assertFalse(CCMapPath.pathHittable[0][ga[r]]);
			assertFalse(CCMapPath.pathHittable[0][ga[r + 1]]);
			assertTrue(CCMapPath.pathHittable[0][ga[r + 1] + 1]);
		}
		assertTrue(CCMapPath.pathHittable[0][4191]);

		// Nothing is shot: the balls roll through those ranges to the end of the path.
		CCBallList list = scene.ballList;
		// Only one ball is on the lane right after the level opens.
		assertEquals(1, list.spawnedCount);
		boolean nearEnd = false, launched = false;
		// Up to 150 one-second steps, stopping once the fail menu is active; nearEnd and launched
		// need only be true at some moment, so they are or-ed in.
		for (int s = 0; s < 150 && !scene.failMenu.isActive(); s++) {
			game.run(1);
			assertNull(game.frameError());
			nearEnd |= list.headPosition[0] > 3900;
			launched |= list.isLaunching();
		}
		assertTrue(nearEnd && launched);
		assertTrue(scene.failMenu.isActive());
	}

	@Test
	public void tapSwapsReleaseFiresAndThreeOfAColourPop() throws Exception {
		GameDriver game = new GameDriver().start();
		CCGameScene scene = openLevel(game, 0);
		CCBallList list = scene.ballList;
		CCBall[] lane = list.balls[0];
		CCWaitingBall waiting = scene.waitingBall;
		// Waits up to 30 s in 0.1 s steps until the list takes input and both the launcher and the
		// waiting ball are idle, so the taps below are not lost.
		for (int s = 0; s < 300 && !(list.isInteractive() && scene.launcher.isIdle() && waiting.isIdle()); s++)
			game.run(0.1);
		int front = 0;
		// front ends on the last filled slot, the one whose next slot is empty.
		while (lane[front + 1].mColor != -1)
			front++;
		assertTrue(front > 5);

		// Two colours of the lane wait at the launcher; a tap on it swaps them, so c is fired next.
		int c = lane[front].mColor, other = front;
		// Walks back from the front past balls of colour c to the first ball of another colour, d.
		while (lane[other].mColor == c)
			other--;
		int d = lane[other].mColor;
		waiting.currentBall = c;
		waiting.nextBall = d;
		// A tap at x 40 on the launcher's base line swaps current and next.
		game.tap(40, scene.launcher.getBaseY()).run(0.25);
		assertEquals(c, waiting.getNextBall());
		assertEquals(d, waiting.getCurrentBall());

		// A release away from the launcher fires that ball to the right along the release's y.
		int shotY = (int) lane[front - 3].mY;
		assertEquals(0, CCStaticVar.score);
		game.tap(200, shotY).run(0.02);
		int shot = 0;
		// Finds the flying shot by its colour c among the shot slots.
		while (list.shotColor[shot] != c)
			shot++;
		assertEquals(shotY, list.shotY[shot], 0.01f);
		// An x over 90 and a speed over 999 show it left the launcher moving right.
		assertTrue(list.shotX[shot] > 90 && list.shotVelX[shot] > 999);
		assertFalse(scene.launcher.isIdle());

		// It joins the lane and flies into place; before it lands its neighbours get its colour
		// and the next ones two other colours, so exactly three match.
		for (int f = 0; f < 60 && list.shotColor[shot] != -1; f++)
			game.run(0.016);
		// k is the first hidden ball of colour c: the shot, already in the lane but not yet shown.
		int k = 0;
		while (lane[k].mIsVisible || lane[k].mColor != c)
			k++;
		assertTrue(k >= 2 && lane[k + 2].mColor != -1);
		// k - 1 and k + 1 take c, while the outer two take (c + 1) % 4 and (c + 2) % 4, which
		// differ from c, so the run is exactly three.
		lane[k - 1].mColor = lane[k + 1].mColor = c;
		lane[k - 2].mColor = (c + 1) % 4;
		lane[k + 2].mColor = (c + 2) % 4;
		int balls = count(lane), spawned = list.spawnedCount;
		game.run(1);
		assertNull(game.frameError());
		// Three balls go, and any balls spawned during that second are counted back in.
		assertEquals(balls - 3 + list.spawnedCount - spawned, count(lane));
		// Three balls at combo 1 score 3 * 50.
		assertEquals(150, CCStaticVar.score);
		assertTrue(scene.launcher.isIdle());
	}

	private static int count(CCBall[] lane) {
		int n = 0;
		for (CCBall ball : lane)
			if (ball.mColor != -1)
				n++;
		return n;
	}
}

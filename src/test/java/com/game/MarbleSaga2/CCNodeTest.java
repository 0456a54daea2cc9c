/*
 * Robolectric test that drives one CCNode directly, without a scene. Two update steps check
 * motion, frame advance, sprite ids, and the hit box under X and then Y flips. It then checks a
 * held velocity, a reload that keeps the frame, sprite and hit box, and that touches reach the
 * callback. Status and motion rows are set by hand so each case is reached.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.game.MarbleSaga2.Game.CCNode;
import com.game.MarbleSaga2.Game.CCNodeFun;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CCNodeTest {
	@Test
	public void nodeLoadsItsRowMovesAnimatesAndFlipsItsHitBox() {
		// Puts a new canvas in the static Gbd.canvas before the node is used.
		Gbd.canvas = new CCCanvas();
		List<Object> calls = new ArrayList<>();
		CCNode node = new CCNode();
		node.callback = new CCNodeFun() {
			public void update(float time) {
				calls.add(time);
			}

			public void onTouchEvent(MotionEvent event) {
				calls.add(event);
			}
		};
		node.frameSpriteIds = new int[][] {{7}, {20, 21}};
		// vx, vy, vz, ax, ay, az, frame duration (half a second), frame count; 16.16 fixed point
		node.animMotionData = new int[][] {{0, 0, 0, 0, 0, 0, 1, 1}, {0x10000, 0x20000, 0, 0x10000, 0, 0, 0x8000, 2}};
		node.defaultAnimIndex = 1;
		node.mXVal = 40 << 16;
		node.mStatus = 0x8000;
		node.mFlipX = true;
		node.mIsVisible = true;

		node.update(0.25f);
		// Velocity first gains a quarter of the acceleration, then moves the node.
		assertEquals(0x14000, node.velocityX);
		// 0x10000 plus a quarter of 0x10000 gives 0x14000. A quarter of that, 0x5000, is added to
		// x. y gains a quarter of 0x20000, which is 0x8000, because it has no acceleration.
		assertEquals((40 << 16) + 0x5000, node.mXVal);
		assertEquals(0x8000, node.mYVal);
		// The timer starts full, so the first frame goes straight to frame 1.
		assertEquals(1, node.frameIndex);
		assertEquals(21, node.mSpriteId);
		// With mFlipX, the left and right extents change sign. The Y-flipped update below changes
		// the up and down pair instead.
		assertArrayEquals(new int[] {18, -18, -18, 18}, box(node));
		assertEquals(0.25f, calls.get(0));

		node.mFlipX = false;
		node.mFlipY = true;
		node.update(0.25f);
		// After a second quarter second, the two-frame animation has passed its last frame. The
		// index wraps to 0 and animFinished is set.
		assertTrue(node.animFinished);
		assertEquals(0, node.frameIndex);
		assertEquals(20, node.mSpriteId);
		assertArrayEquals(new int[] {-18, 18, 18, -18}, box(node));

		// Held velocity still moves the node; a held sprite keeps its id and hit box on a reload.
		node.mStatus = 0x2000;
		node.velocityX = 0x10000;
		int x = node.mXVal;
		node.updateMotion(1);
		assertEquals(0x10000, node.velocityX);
		assertEquals(x + 0x10000, node.mXVal);
		node.hitXLeft = 5;
		// frameIndex and hitXLeft are preset to values a reload would otherwise change, so the
		// assertions can show they were kept.
		node.mStatus = 0x8000 | 0x4000 | 0x0800;
		node.frameIndex = 1;
		node.loadAnimation();
		assertEquals(1, node.frameIndex);
		assertEquals(20, node.mSpriteId);
		assertEquals(5, node.hitXLeft);

		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		// onTouchEvent passes the event itself to the callback and reports it as not handled.
		assertFalse(node.onTouchEvent(event));
		assertSame(event, calls.get(calls.size() - 1));
	}

	/**
	 * The hit box in left, right, up, down order, matching the expected arrays.
	 */
	private static int[] box(CCNode node) {
		return new int[] {node.hitXLeft, node.hitXRight, node.hitYUp, node.hitYDown};
	}
}

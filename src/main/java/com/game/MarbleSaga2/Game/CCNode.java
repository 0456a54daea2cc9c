/*
 * A sprite node whose position is 16.16 fixed point, drawn as integer pixels. Each update, if
 * visible, it loads the requested animation, applies acceleration and velocity, steps the frame,
 * calls the callback and draws. Animations come from two tables indexed by animIndex:
 * frameSpriteIds gives sprite ids per frame, and animMotionData gives a row of velocity,
 * acceleration, frame duration and frame count. Bits of mStatus steer this: 0x8000 asks for a
 * load, while 0x4000, 0x2000, 0x1000 and 0x0800 keep the frame, velocity, acceleration and sprite
 * from being changed.
 */
package com.game.MarbleSaga2.Game;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

public class CCNode implements CCObject
{

	public int mXVal;
	
	public int mYVal;

	public int velocityX;
	public int velocityY;
	public int velocityZ;
	public int accelerationY;
	public int accelerationZ;
	public int frameTimer;
	public int frameDuration;
	public int frameIndex;
	public int frameCount;
	public boolean animFinished;
	public int mZVal;
	public float mAlpha;
	public int mSpriteId;
	public boolean mIsVisible;

	public int mStatus;


	public int accelerationX;
	public int animIndex;
	public int defaultAnimIndex;
	public int hitXLeft;
	public int hitXRight;
	public int hitYUp;
	public int hitYDown;
	public int hitZFront;
	public int hitZBack;
	public int mDepth;
	public int layer;
	
	public boolean mIsAssignOrigin;

	public float mScaleX;
	public float mScaleY;
	public int mOriginX;
	public int mOriginY;
	public float mRotation;
	public boolean mFlipX;
	public boolean mFlipY;
	
	public float mRed;
	public float mGreen;
	public float mBlue;

	public CCNode()
	{
		// Starts hidden at the origin with no motion, white colour, alpha 1 and scale 1.
		init();
	}

	public int[][] frameSpriteIds = null;
	public int[][] animMotionData = null;
	public CCNodeFun callback = null;

	public final void advanceAnimation(float dt)
	{
		// Cleared on every call, so animFinished is true only for the call that wraps back to
		// frame 0.
		animFinished = false;
		
		if ((mStatus & 0x4000) != 0) {
			return;
		}

		// Time is added in the same 16.16 units as frameDuration, so a duration of 6553 gives
		// about ten frames per unit of time. At most one frame steps per call, and the surplus
		// carries over.
		frameTimer = (int) (frameTimer + dt * 65536f);
		if (frameTimer >= frameDuration) {
			frameTimer -= frameDuration;
			frameIndex++;
			if (frameIndex >= frameCount) {
				frameIndex = 0;
				animFinished = true;
			}
			
			// Each row of frameSpriteIds must have at least frameCount entries.
			mSpriteId = frameSpriteIds[animIndex][frameIndex];
			updateHitBox();
		}
	}

	public final void draw()
	{
		if (!mIsAssignOrigin) {
			// >> 16 drops the fraction of the 16.16 position.
			Gbd.canvas.writeSprite(mSpriteId, mXVal >> 16, mYVal >> 16, mDepth, mRed, mGreen, mBlue, mAlpha, 
					mScaleX, mScaleY, mRotation, mFlipX, mFlipY);
		} else {
			Gbd.canvas.writeSprite(mSpriteId, mXVal >> 16, mYVal >> 16, mDepth, mOriginX, mOriginY, mRed, mGreen, mBlue, mAlpha,
					mScaleX, mScaleY, mRotation, mFlipX, mFlipY);
		}
	}

	public final void updateHitBox()
	{
		CCCanvas canvas = Gbd.canvas;
		// With a flip, the left and right bounds swap, and so do up and down.
		if ((mStatus & 0x0800) == 0) {
			if (!mFlipX) {
				hitXLeft = canvas.getXHitL(mSpriteId);
			} else {
				hitXLeft = canvas.getXHitR(mSpriteId);
			}

			if (!mFlipX) {
				hitXRight = canvas.getXHitR(mSpriteId);
			} else {
				hitXRight = canvas.getXHitL(mSpriteId);
			}

			if (!mFlipY) {
				hitYUp = canvas.getYHitU(mSpriteId);
			} else {
				hitYUp = canvas.getYHitD(mSpriteId);
			}

			if (!mFlipY) {
				hitYDown = canvas.getYHitD(mSpriteId);
			} else {
				hitYDown = canvas.getYHitU(mSpriteId);
			}

			hitZFront = canvas.getZHitF(mSpriteId);
			hitZBack = canvas.getZHitB(mSpriteId);
		}
	}

	public final void updateMotion(float dt)
	{
		if ((mStatus & 0x2000) == 0) {
			// The int casts truncate each step, so a change under 1 unit is lost: acceleration 50
			// with dt 0.016 adds 0.8, and a velocity of 10 stays 10.
			velocityX = (int) (velocityX + accelerationX * dt);
			velocityY = (int) (velocityY + accelerationY * dt);
			velocityZ = (int) (velocityZ + accelerationZ * dt);
		}

		mXVal = (int) (mXVal + velocityX * dt);
		mYVal = (int) (mYVal + velocityY * dt);
		mZVal = (int) (mZVal + velocityZ * dt);
	}

	@Override
	public void update(float time)
	{

		if (!mIsVisible) {
			return;
		}

		// When loadAnimation has just primed frameTimer at frameDuration, advanceAnimation steps
		// past frame 0 in this same call, before draw.
		loadAnimation();
		updateMotion(time);
		advanceAnimation(time);

		if (callback != null) {
			callback.update(time);
		}

		// The callback may hide the node, which is then not drawn this frame.
		if (!mIsVisible) {
			return;
		}

		draw();
	}

	public final void init()
	{
		// frameDuration, the animation tables and the callback are left as they were.
		mIsVisible = false;
		layer = 0;
		mStatus = 0;
		mSpriteId = 0;
		animIndex = 0;
		defaultAnimIndex = 0;
		frameCount = 0;
		frameIndex = 0;
		frameTimer = 0;
		mIsAssignOrigin = false;
		mOriginX = 0;
		mOriginY = 0;
		mXVal = 0;
		mYVal = 0;
		mZVal = 0;
		velocityX = 0;
		velocityY = 0;
		velocityZ = 0;
		accelerationX = 0;
		accelerationY = 0;
		accelerationZ = 0;
		hitXLeft = 0;
		hitXRight = 0;
		hitYUp = 0;
		hitYDown = 0;
		hitZFront = 0;
		hitZBack = 0;
		mDepth = 0;
		mScaleX = 1f;
		mScaleY = 1f;
		mFlipX = false;
		mFlipY = false;
		mRotation = 0;
		mRed = 1f;
		mGreen = 1f;
		mBlue = 1f;
		mAlpha = 1f;
		animFinished = false;
	}

	public final void loadAnimation()
	{
		if ((mStatus & 0x8000) != 0) {
			animIndex = defaultAnimIndex;
			int i = animIndex;

			if ((mStatus & 0x2000) == 0) {
				// Row layout: 0 to 2 velocity, 3 to 5 acceleration, 6 frame duration, 7 frame
				// count.
				velocityX = (animMotionData[i][0]);
				velocityY = (animMotionData[i][1]);
				velocityZ = (animMotionData[i][2]);
			}

			if ((mStatus & 0x1000) == 0) {
				accelerationX = (animMotionData[i][3]);
				accelerationY = (animMotionData[i][4]);
				accelerationZ = (animMotionData[i][5]);
			}

			frameDuration = (animMotionData[i][6]);
			frameCount = (animMotionData[i][7]);

			if ((mStatus & 0x4000) == 0) {
				frameIndex = 0;
				frameTimer = frameDuration;
			}

			if ((mStatus & 0x800) == 0) {
				mSpriteId = frameSpriteIds[animIndex][frameIndex];
				updateHitBox();
			}

			// -63489 is 0xFFFF07FF: it clears the load request and the four hold bits and sets
			// every other bit.
			mStatus = -63489;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The callback sees every touch; the node itself never consumes it.
		if (callback != null) {
			callback.onTouchEvent(event);
		}

		return false;
	}

}

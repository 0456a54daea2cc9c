/*
 * Draws the launcher and plays its recoil. While idle, update draws the current frame at the base.
 * setState(1, dx, dy), called when a shot fires, starts the busy state: update cycles frameIds,
 * moves the sprite back by the offset and forward again, then returns to idle by itself. update
 * does both drawing and logic, so the recoil advances only while it is called.
 */
package com.game.MarbleSaga2.Game;

import com.rabbit.gbd.Gbd;

public class CCLauncher
{
	/**
	 * frameIndex runs over all nine entries and wraps to 0 past the last.
	 */
	public static final int[] frameIds = {
			432, 433, 434, 435, 436, 435, 434, 433, 432
	};

	public float baseX;                                            //发射器底座坐标
	public float baseY;
	public int state;
	public float angle;
	public float frameIndex;
	public float animTime;
	public float offsetX;
	public float offsetY;
	private final static int STATE_IDLE = 0;
	private final static int STATE_BUSY = 1;
	
	/***********************************************************
	 * 角度设置
 	 * 参数：    角度       
	 ***********************************************************/
	public void setAngle(float angle)
	{
		this.angle = angle;
		this.angle = 90;
	}
	
	/***********************************************************
	 * 底部y设置
	 ***********************************************************/
	public void setBaseY(float y)
	{
		baseY = y;
	}
	
	public boolean isIdle()
	{
		return state == STATE_IDLE;
	}
	
	/***********************************************************
	 * 底部y值
	 ***********************************************************/
	public int getBaseY()
	{
		// Truncated to int for the scene's hit test on release.
		return (int)baseY;
	}
	
	/***********************************************************
	 * 更新
	 ***********************************************************/
	public void update(float time)
	{
		switch (state) {
		case STATE_IDLE:
			Gbd.canvas.writeSprite(frameIds[(int)frameIndex], baseX, baseY, 7, 1f, 1f, 1f, 1f
					, 1f, 1f, angle, false, false);
			break;
		case STATE_BUSY:
			// The index gains 40 frames per unit of time: with time 0.016 it moves 0.64.
			frameIndex += 40 * time;
			if (frameIndex >= frameIds.length) {
				frameIndex = 0;
			}
			// animTime rises 16 per unit of time; below 1 the sprite moves out toward base minus
			// offset, and from 1 to 2 it comes back. With offsetX 8, x is baseX - 4 at 0.5, baseX
			// - 4 again at 1.5, and baseX at 2.
			animTime += 16 * time;
			if (animTime < 1) {
				Gbd.canvas.writeSprite(frameIds[(int)frameIndex], baseX - offsetX * animTime, baseY - offsetY * animTime, 7, 1f, 1f, 1f, 1f ,
						1f, 1f, angle, false, false);
			}else {
				Gbd.canvas.writeSprite(frameIds[(int)frameIndex], baseX - offsetX + offsetX * (animTime - 1), baseY - offsetY + offsetY * (animTime - 1), 7, 1f, 1f, 1f, 1f ,
						1f, 1f, angle, false, false);
			}
			
			// Going idle also resets frameIndex to 0.
			if (animTime >= 2) {
				setState(STATE_IDLE, 0, 0);
			}
			break;
		default:
			break;
		}
	}
	
	/***********************************************************
	 *设置状态
 	 * 参数：    状态信息       
	 ***********************************************************/
	public void setState(int s, float offsetX, float offsetY)
	{
		state = s;
		switch (state) {
		case STATE_IDLE:
			frameIndex = 0;
			break;
		case STATE_BUSY:
			// Restarting animTime makes each shot play a full recoil; the offsets are kept for
			// update.
			animTime = 0;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		default:
			break;
		}
	}
	
	/***********************************************************
	 * 初始化
	 ***********************************************************/
	public void init(int level)
	{
		frameIndex = 0;
		state = STATE_IDLE;
		// The base starts at (40, 480), the same y the scene's move hit test uses.
		baseX = 40;
		baseY = 480;
		angle = 90;
	}
}

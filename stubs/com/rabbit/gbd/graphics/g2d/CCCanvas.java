/*
 * Stand-in for the engine's sprite canvas (com.rabbit.gbd). It draws nothing. The sprite sheet
 * can't be had, so every sprite has the same hit box, 36 x 36 centred where it is drawn. A fade
 * started by startAction ends once the frame loop has advanced it that long, and then calls the
 * listener last given to setCompletionListener.
 */
package com.rabbit.gbd.graphics.g2d;

import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCCanvas {
	public static final int HALF_HIT = 18;

	private OnActionCompleted listener;
	private CCActionType action;
	private float actionLeft;

	public void writeSprite(int id, float x, float y, int layer) {
	}

	public void writeSprite(int id, float x, float y, int layer, float red, float green, float blue, float alpha,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
	}

	public void writeSprite(int id, float x, float y, int layer, float originX, float originY, float red,
			float green, float blue, float alpha, float scaleX, float scaleY, float rotation, boolean flipX,
			boolean flipY) {
	}

	public int getXHitL(int id) {
		return -HALF_HIT;
	}

	public int getXHitR(int id) {
		return HALF_HIT;
	}

	public int getYHitU(int id) {
		return -HALF_HIT;
	}

	public int getYHitD(int id) {
		return HALF_HIT;
	}

	public int getZHitF(int id) {
		return 0;
	}

	public int getZHitB(int id) {
		return 0;
	}

	/** True when the rectangle x-l..x+r, y-u..y+d overlaps sprite id's box drawn at (sx, sy). */
	public boolean collideRectonSprite(int x, int y, int l, int r, int u, int d, int id, float sx, float sy) {
		return x + r >= sx - HALF_HIT && x - l <= sx + HALF_HIT && y + d >= sy - HALF_HIT && y - u <= sy + HALF_HIT;
	}

	/** True when the boxes of sprite a at (ax, ay) and sprite b at (bx, by) overlap. */
	public boolean collideSpriteonSprite(int a, int ax, int ay, int b, int bx, int by) {
		return Math.abs(ax - bx) <= 2 * HALF_HIT && Math.abs(ay - by) <= 2 * HALF_HIT;
	}

	public void startAction(CCActionType type, int layer, float seconds) {
		action = type;
		actionLeft = seconds;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	/** Called by the frame loop after each frame: ends the running fade once its time is up. */
	public void advance(float seconds) {
		if (action == null)
			return;
		actionLeft -= seconds;
		if (actionLeft > 0)
			return;
		CCActionType done = action;
		action = null;
		if (listener == null)
			return;
		if (done == CCActionType.FadeOutToBlack)
			listener.fadeOutCompleted();
		else
			listener.fadeInCompleted();
	}

	public void loadText(String name, int layer, int depth) {
	}

	public void loadText(int width, int height, int a, int b, int c, int d, CCPicture.Format format) {
	}

	public void setTextVisible(int layer, boolean visible) {
	}

	public void loadACTBegin(String name) {
	}

	public void initACT(int index) {
	}

	public void loadACTEnd() {
	}

	public void updateTexture(int texture, CCPicture picture, int x, int y) {
	}

	public void SetZBufferDepth(int depth) {
	}
}

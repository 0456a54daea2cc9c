/*
 * Hooks through which a CCNode forwards its update time and touch events.
 */
package com.game.MarbleSaga2.Game;

import android.view.MotionEvent;

public interface CCNodeFun
{
	public void update(float time);
	
	public void onTouchEvent(MotionEvent event);
}

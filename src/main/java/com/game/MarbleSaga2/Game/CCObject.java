/*
 * Per-frame update plus key and touch handlers, implemented by CCGameScene and CCNode.
 */
package com.game.MarbleSaga2.Game;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface CCObject 
{
	void update(float time);

	boolean onKeyDown(int keyCode, KeyEvent event);
	
	boolean onKeyUp(int keyCode, KeyEvent event);
	
	boolean onTouchEvent(MotionEvent event);
}

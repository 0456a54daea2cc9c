/*
 * Stand-in for the engine's renderer interface (com.rabbit.gbd): the calls the host makes.
 */
package com.rabbit.gbd.surfaceview;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public interface CCUserRenderer {
	void onCreate();

	void onDrawFrame();

	void onSurfaceChanged(GL10 gl, int width, int height);

	void onPause();

	void onResume();

	void onDestory();

	boolean onKeyDown(int keyCode, KeyEvent msg);

	boolean onKeyUp(int keyCode, KeyEvent msg);

	boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

	boolean onTouchEvent(MotionEvent event);
}

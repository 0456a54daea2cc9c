/*
 * Renderer the graphics library calls into: it creates the single static CCMain, initialises it in
 * onCreate, runs it once per frame and passes key and touch input on to it. A frame that throws
 * has its stack trace written to a file and then ends the process, so the game never goes on after
 * a failed frame.
 */
package com.game.MarbleSaga2;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.surfaceview.CCUserRenderer;
import com.rabbit.gbd.utils.CCDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("SdCardPath")
public class CCGameRenderer implements CCUserRenderer {
	public static CCMain gameMain;

	public CCGameRenderer() {
		gameMain = new CCMain();
	}
	/**
	 * Rewrites /sdcard/temp/error.txt with the exception text and one "at" line per stack frame;
	 * deleting the old file first keeps only the latest crash. Each char is narrowed to its low
	 * eight bits, so only characters up to 0xFF come through unchanged.
	 */
	public void writeErrorLog(Exception e)
	{
		String s = new String();
        File errorFile = new File("/sdcard/temp/");
        if (!errorFile.exists())
          errorFile.mkdirs();
        errorFile = new File("/sdcard/temp/error.txt");
        if (errorFile.exists()) {
          errorFile.delete();
        }

        try
        {
          errorFile.createNewFile();
        }
        catch (IOException e2)
        {
          e2.printStackTrace();
        }

        try
        {
          StackTraceElement[] stack = e.getStackTrace();
          s = s + e.toString() + "\n";

          for (StackTraceElement element : stack) {
            s = s + "at " + element.toString() + "\n";
          }

          FileOutputStream out = new FileOutputStream(errorFile);
          byte[] bytes = new byte[s.length()];
          char[] chars = s.toCharArray();

          for (int i = 0; i < s.length(); i++) {
            bytes[i] = (byte)chars[i];
          }

          out.write(bytes);
          out.flush();
          out.close();
        } catch (Exception writeException) {
          writeException.printStackTrace();
        }
	}
	@Override
	public void onCreate() {	
		gameMain.init();
		CCDebug.SetDebugEn(false);
	}
	@Override
	public void onDrawFrame() 
	{
		// 游戏渲染
		try {
		gameMain.onDrawFrame();
		}catch(Exception e){
			e.printStackTrace();
			writeErrorLog(e);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		
	}
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		
	}
	@Override
	public void onPause() {

		
	}
	@Override
	public void onResume() {

		
	}
	@Override
	public void onDestory() {

		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return	gameMain.onKeyDown(keyCode, msg);
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
        return gameMain.onKeyUp(keyCode, msg);
	}
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		
		// Repeated key events are not handled and report false.
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch coordinates are mapped through Gbd.graphics into the game's screen space before
		// CCMain sees them.
		event.setLocation(Gbd.graphics.convertToScreenX(event.getX()),
				Gbd.graphics.convertToScreenY(event.getY()));

		return gameMain.onTouchEvent(event);
	}

}

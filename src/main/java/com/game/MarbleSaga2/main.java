/*
 * Launcher activity that starts the game engine with CCGameRenderer and ties the FyEvreNix SDK
 * helper into each lifecycle step. Key and touch events go to the renderer, which hands them on to
 * CCMain.
 */
package com.game.MarbleSaga2;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.evreNix.FyEvreNix;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.application.CCAndroidApplication;

public class main extends CCAndroidApplication {
    public CCGameRenderer gameRenderer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameRenderer = new CCGameRenderer();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Passes 480 and 800, the same size as CCMain's back buffer; audio, canvas depth and font
        // cache are set up next, then FyEvreNix receives the engine's layout from Gbd.app and the
        // top banner is requested last.
        initialize(this, gameRenderer, 480, 800, 3, 1700);
        Gbd.audio.init(1, 12, 45);
        Gbd.canvas.SetZBufferDepth(15);
        Gbd.fontCache.init(2000, 4, 64);
        FyEvreNix.init(this, ((CCAndroidApplication) Gbd.app).getLayout());
        FyEvreNix.showBannerTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FyEvreNix.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return gameRenderer.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return gameRenderer.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        // The SDK helper pauses and resumes before the engine does, while onStart and onStop reach
        // it only after the engine.
        FyEvreNix.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        FyEvreNix.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        FyEvreNix.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        FyEvreNix.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gameRenderer.onTouchEvent(event);
    }
}

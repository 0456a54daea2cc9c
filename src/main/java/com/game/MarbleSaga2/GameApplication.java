/*
 * An Application subclass that passes itself to FyEvreNix.applicationInit once super.onCreate has
 * run.
 */
package com.game.MarbleSaga2;

import android.app.Application;

import com.evreNix.FyEvreNix;

/**
 * The application class named in the manifest: starts the ad, analytics and native glue.
 */
public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		FyEvreNix.applicationInit(this);
	}
}

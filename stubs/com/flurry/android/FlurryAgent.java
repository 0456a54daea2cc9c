/*
 * Stand-in for the Flurry analytics agent (not rebuilt): each call is only logged. init refuses a
 * missing key, as the caller expects a failure to leave sessions off.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static final String TAG = "FlurryAgent";

	public static void init(Context context, String apiKey) {
		if (apiKey == null)
			throw new IllegalArgumentException("no Flurry key");
		Log.i(TAG, "init " + apiKey);
	}

	public static void onStartSession(Context context) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}
}

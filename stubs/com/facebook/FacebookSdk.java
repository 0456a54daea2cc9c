/*
 * Stand-in for the Facebook sign-in SDK (not rebuilt): the call is only logged.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	public static final String TAG = "FacebookSdk";

	public static void sdkInitialize(Context context) {
		Log.i(TAG, "sdkInitialize");
	}
}

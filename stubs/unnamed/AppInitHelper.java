/*
 * Stand-in for the ad service's start-up helper (not rebuilt): the call is only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class AppInitHelper {
	public static final String TAG = "AppInitHelper";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}
}

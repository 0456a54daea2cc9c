/*
 * Stand-in for the ad service's configuration (not rebuilt): each call is only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdConfig {
	public static final String TAG = "AdConfig";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setActivity(Activity activity) {
		Log.i(TAG, "setActivity " + activity.getLocalClassName());
	}
}

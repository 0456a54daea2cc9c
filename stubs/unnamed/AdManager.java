/*
 * Stand-in for the ad service (not rebuilt): banners and interstitials show nothing; each call is
 * logged under the tag AdManager.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdManager {
	public static final String TAG = "AdManager";

	public static void init(Activity activity, RelativeLayout layout, boolean enabled, AdEventListener listener) {
		Log.i(TAG, "init " + enabled);
	}

	public static void start() {
		Log.i(TAG, "start");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public static void onStart() {
		Log.i(TAG, "onStart");
	}

	public static void onStop() {
		Log.i(TAG, "onStop");
	}

	public static void showBanner(String position) {
		Log.i(TAG, "showBanner " + position);
	}

	public static void showInterstitial() {
		Log.i(TAG, "showInterstitial");
	}
}

/*
 * Stand-in for the sign-in service's achievements (not rebuilt): each call is only logged.
 */
package unnamed;

import android.util.Log;

public class Achievements {
	public static final String TAG = "Achievements";

	public static void show() {
		Log.i(TAG, "show");
	}

	public static void unlock(int id) {
		Log.i(TAG, "unlock " + id);
	}
}

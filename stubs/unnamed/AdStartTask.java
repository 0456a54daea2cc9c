/*
 * Stand-in for the ad service's start task (not rebuilt): running it is only logged.
 */
package unnamed;

import android.util.Log;

public class AdStartTask implements Runnable {
	@Override
	public void run() {
		Log.i(AdManager.TAG, "start task");
	}
}

package net.crossmarketing;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the CrossMarketing SDK, which can't be had here: it only logs the request for
 * recommended apps.
 */
public class CrossMarketing {

	public static void loadRecommend(Activity activity, int delay) {
		Log.i("CrossMarketing", "loadRecommend " + activity.getClass().getSimpleName() + " " + delay);
	}
}

package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush push-ads SDK, which can't be had here: it only logs the flags it was
 * started with, so a run shows whether push ads are on or off.
 */
public class Airpush {

	public Airpush(Context context, String appId, String apiKey, boolean testMode,
			boolean enablePushNotifications, boolean enableIconAds) {
		Log.i("Airpush", "start " + appId + " test=" + testMode + " push="
				+ enablePushNotifications + " icon=" + enableIconAds);
	}
}

/*
 * Runs the Airpush setup in AdsUtil on every broadcast it receives and ignores the intent's
 * contents.
 */
package com.elmetia.guide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elmetia.guide.util.AdsUtil;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AdsUtil.loadAirPush(context);
	}

}

/*
 * Sets up two ad sources: Airpush, with flags chosen from a stored preference, and an AdMob banner
 * in an activity's layout, along with a button that hides the banner.
 */
package com.elmetia.guide.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.airpush.android.Airpush;
import com.elmetia.guide.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public abstract class AdsUtil {
	/**
	 * 加载airpush广告
	 * 
	 * @param ct 上下文
	 */
	public static void loadAirPush(Context ct) {
		// Defaults to true, so push stays enabled until false is stored under this key.
		boolean isPushEnabled = ct.getSharedPreferences("push",
				Context.MODE_PRIVATE).getBoolean("isPushEnable", true);
		if (isPushEnabled) {

			new Airpush(ct, "AIRPUSH_APP_ID", "AIRPUSH_API_KEY", false, true, true);
		} else {
			new Airpush(ct, "AIRPUSH_APP_ID", "AIRPUSH_API_KEY", false, false, false);
		}
	}
	
	/**
	 * 加载admob广告
	 * 
	 * @param act 当前activity
	 */
	public static void loadAdMob(Activity act){
		// Both views are looked up in the activity's current layout, so this must be called after
		// that layout is set.
		final AdView adView = (AdView) act.findViewById(R.id.adView);
		// 发出广告请求
		adView.loadAd(new AdRequest());
		final Button btnCleanAds = (Button) act.findViewById(R.id.btnCleanAds);
		btnCleanAds.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btnCleanAds.setVisibility(View.GONE);
				adView.setVisibility(View.GONE);
			}
		});
	}
	

}

/*
 * Wraps Log.i behind a compile-time DEBUG flag; while the flag is false, both dev overloads do
 * nothing.
 */
package com.elmetia.guide.util;

import android.util.Log;

/**
 * log工具类
 * 
 * 改变DEBUG后即可控制是否显示log
 * 
 */
public abstract class LOG {
	private static final boolean DEBUG = false;

	public static void dev(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}

	public static void dev(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			Log.i(tag, msg, tr);
		}
	}
}

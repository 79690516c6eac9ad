/*
 * Sends live-room debug lines to android.util.Log at debug level.
 */
package cn.rongcloud.live.controller;

import android.util.Log;

public class RcLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}

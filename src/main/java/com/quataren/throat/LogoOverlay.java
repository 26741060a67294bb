/*
 * Static holder for a full-screen logo: init stores the activity, show records the asset name and
 * adds a LogoView on the UI thread, and close hides it.
 */
package com.quataren.throat;

import android.app.Activity;

public class LogoOverlay {
	public static LogoView view = null;

	public static Activity mActivity = null;

	public static String  mName = "";
	
	public static byte[] _logoByte;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void show(String type) {
		mName = type;
		mActivity.runOnUiThread(new ShowLogoTask());
	}

	public static void setLogoByte(byte[] logoByte) {
		_logoByte = logoByte;
	}

	public static void close() {
		mActivity.runOnUiThread(new HideLogoTask()); 
	}
}

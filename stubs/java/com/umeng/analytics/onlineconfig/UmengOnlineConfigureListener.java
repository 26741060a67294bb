/*
 * Stand-in for the Umeng analytics SDK's online-config callback (the SDK itself is not available
 * here): UMGameAgent calls it with the online params when a run sets them.
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}

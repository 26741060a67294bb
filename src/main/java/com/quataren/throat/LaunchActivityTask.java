/*
 * Starts GifWebActivity from the popularize activity and passes the orientation hint and the
 * gateway's page URL as the direction and urlHtml extras that the activity reads.
 */
package com.quataren.throat;

import android.content.Intent;
import android.util.Log;

class LaunchActivityTask implements Runnable {
	private final String direction;

	LaunchActivityTask(String direction) {
		this.direction = direction;
	}

	@Override
	public void run() {
		Log.v("sdklog", "gifWebActivity");
		Intent i = new Intent(PopularizeManager.mActivity,GifWebActivity.class);
		i.putExtra("direction", direction);
		i.putExtra("urlHtml",GatewayClient.getUrlHtml());
		PopularizeManager.mActivity.startActivity(i);
	}
}

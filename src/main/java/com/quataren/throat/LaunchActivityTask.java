package com.quataren.throat;

import android.content.Intent;
import android.util.Log;

class LaunchActivityTask implements Runnable {
	private final String tempDirection;

	LaunchActivityTask(String tempDirection) {
		this.tempDirection = tempDirection;
	}

	@Override
	public void run() {
		Log.v("sdklog", "gifWebActivity");
		Intent i = new Intent(PopularizeManager.mActivity,GifWebActivity.class);
		i.putExtra("direction", tempDirection);
		i.putExtra("urlHtml",GatewayClient.getUrlHtml());
		PopularizeManager.mActivity.startActivity(i);
	}
}

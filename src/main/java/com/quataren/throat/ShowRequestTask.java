/*
 * Reports that a promotion was shown, as gateway request 101 with the source and target package
 * names; the response is closed unread and failures are only printed.
 */
package com.quataren.throat;

import java.io.InputStream;

import org.json.JSONObject;

class ShowRequestTask implements Runnable {

	@Override
	public void run() {
		try {
			JSONObject data = new JSONObject();
			data.put("frompackname", PopularizeManager.mCurPackName);
			data.put("topackname", PopularizeManager.mShowPackName + "");
			String tempUrl = GatewayClient.getUrlFromParameter(101,data, false);
			AppUtil.log_v("sdklog", "展示请求地址(101)：:" + tempUrl);
			InputStream is = GatewayClient.getInputStreamFromUrl(tempUrl);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

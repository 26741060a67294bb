/*
 * Reports a click on the shown promotion to the gateway as request 102 with the source and target
 * package names; the response is closed unread and any failure is only printed.
 */
package com.quataren.throat;

import java.io.InputStream;

import org.json.JSONObject;

class ClickRequestTask implements Runnable{

	@Override
	public void run() {
		try {
			JSONObject data = new JSONObject();
			data.put("frompackname", PopularizeManager.mCurPackName);
			data.put("topackname", PopularizeManager.mShowPackName + "");
			String tempUrl = GatewayClient.getUrlFromParameter(102,data, false);
			AppUtil.log_v("sdklog", "点击请求地址(102):"+tempUrl);
			InputStream is = GatewayClient.getInputStreamFromUrl(tempUrl);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}

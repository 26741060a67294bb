/*
 * Background job that reports a script error. Page name, line, message, traceback and app version
 * go into one flat JSON object, which is sent as action 200 through the Base64 URL builder; the
 * reply is discarded. Unlike the level and score tasks, it keeps its fields at the top level under
 * the key packName and swallows exceptions without logging.
 */
package com.quataren.throat;

import java.io.InputStream;

import org.json.JSONObject;

class LuaErrorTask implements Runnable {

	private final String pageName;/* 出错页面名称 */
	private final String lineNum; /* 出错行号 */
	private final String errorMsg; /* 错误信息 */
	private final String traceback; /* 错误traceback */

	LuaErrorTask(String pageName, String lineNum, String errorMsg,
			String traceback) {
		this.pageName = pageName;
		this.lineNum = lineNum;
		this.errorMsg = errorMsg;
		this.traceback = traceback;
	}

	@Override
	public void run() {
		try {
			JSONObject data = new JSONObject();
			data.put("packName", Statistics.mActivity.getPackageName());
			data.put("pageName", pageName);
			data.put("lineNum", lineNum);
			data.put("errorMsg", errorMsg);
			data.put("traceback", traceback);
			data.put("versionCode",
					AppHelper.getVersionCode(Statistics.mActivity));

			String url = HttpHelper.getLuaErrorUrlFromParameter(200, data);
			AppHelper.log_v("tao_statistics", "展示请求地址(104)：:" + url);
			InputStream in = HttpHelper.getInputStreamFromUrl(url);
			in.close();
		} catch (Exception e) {
		}
	}
}

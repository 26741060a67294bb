/*
 * Background job that reports a level's star rating and score. The fields and app version go into
 * an info object under the package name, are sent as action 201, and the reply is closed unread.
 * Statistics.mActivity must be set first. Any exception is swallowed with no log, so a failed
 * report is lost.
 */
package com.quataren.throat;

import java.io.InputStream;

import org.json.JSONObject;

class StarScoreTask implements Runnable {

	private final String levelType; /* 关卡类型 */
	private final String level; /* 关卡 */
	private final int star; /* 星级 */
	private final int score; /* 分数 */
	private final String uuid; /* 用户唯一标识 */

	StarScoreTask(String levelType, String level, int star, int score, String uuid) {
		this.levelType = levelType;
		this.level = level;
		this.star = star;
		this.score = score;
		this.uuid = uuid;
	}

	@Override
	public void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("levelType", levelType);
			info.put("level", level);
			info.put("star", star);
			info.put("score", score);
			info.put("uuid", uuid);
			info.put("versionCode",
					AppHelper.getVersionCode(Statistics.mActivity));

			JSONObject data = new JSONObject();
			data.put("packname", Statistics.mActivity.getPackageName());
			data.put("info", info);

			String url = HttpHelper.getUrlFromParameter(201, data);
			AppHelper.log_v("tao_statistics", "展示请求地址(201):" + url);
			InputStream in = HttpHelper.getInputStreamFromUrl(url);
			in.close();
		} catch (Exception e) {
		}
	}
}

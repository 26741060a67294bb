/*
 * Background job that reports one level-state event. It packs the values captured at construction,
 * plus the app version, into an info object, nests that under the package name, and sends it as
 * action 103 in a GET request. Statistics.mActivity must already be set, because both the version
 * lookup and the package name read it. Any exception is caught and printed, so a failed event is
 * dropped with no retry.
 */
package com.quataren.throat;

import java.io.InputStream;

import org.json.JSONObject;

class LevelStateTask implements Runnable {

	private final String language; /* 语言 */
	private final String uuid; /* 用户唯一识别码 */
	private final boolean isFirstLevelState; /* 是否第一次播放完成这个关卡 */
	private final long intervalAppLaunchTime; /* 安装到经此次所过秒数 */
	private final String levelType; /* 关卡类型 */
	private final String level; /* 关卡 */
	private final String levelState; /* 关卡状态 */
	private final long levelRunTime; /* 关卡运行时间 */

	LevelStateTask(String language, String uuid, boolean isFirstLevelState,
			long intervalAppLaunchTime, String levelType, String level,
			String levelState, long levelRunTime) {
		this.language = language;
		this.uuid = uuid;
		this.isFirstLevelState = isFirstLevelState;
		this.intervalAppLaunchTime = intervalAppLaunchTime;
		this.levelType = levelType;
		this.level = level;
		this.levelState = levelState;
		this.levelRunTime = levelRunTime;
	}

	@Override
	public void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("language", language);
			info.put("versionCode",
					AppHelper.getVersionCode(Statistics.mActivity));
			info.put("uuid", uuid);
			info.put("isFirstLevelState", isFirstLevelState);
			info.put("intervalAppLaunchTime", intervalAppLaunchTime);
			info.put("levelType", levelType);
			info.put("level", level);
			info.put("levelState", levelState);
			info.put("levelRunTime", levelRunTime);

			JSONObject data = new JSONObject();
			data.put("packname", Statistics.mActivity.getPackageName());
			data.put("info", info);

			String url = HttpHelper.getUrlFromParameter(103, data);
			AppHelper.log_v("tao_statistics", "展示请求地址(103)：:" + url);
			InputStream in = HttpHelper.getInputStreamFromUrl(url);
			// Only sending the request matters, so the stream is closed unread to release the
			// connection.
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

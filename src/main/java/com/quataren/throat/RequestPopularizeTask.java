/*
 * Picks an app to promote and stores it as the current app data, fetching the app list once if no
 * valid entry is cached. If nothing is available, it reports requestFail and, for a non-empty
 * position, popularizeFail. Otherwise it shows the promotion when a show is pending.
 */
package com.quataren.throat;

import org.json.JSONObject;

class RequestPopularizeTask implements Runnable {
	private final String position;
	private final boolean isFill;

	RequestPopularizeTask(String position, boolean isFill) {
		this.position = position;
		this.isFill = isFill;
	}

	@Override
	public void run() {
		try {
			
			JSONObject appData = PopularizeManager.getValidAppData();
			if (appData == null) {
				PopularizeManager.request_appDataList();
				appData = PopularizeManager.getValidAppData();
				if (appData == null) {
					AppUtil.log_v("sdklog", "没有可用的推广app");
					PopularizeManager.mPopularizeListener.requestFail();
					if(PopularizeManager.mPopularizeCloseListener != null && !position.equals("")){
						PopularizeManager.mPopularizeCloseListener.popularizeFail(position, isFill);
					}
					return;
				}
			}
			PopularizeManager.mAppData = appData;
			AppUtil.log_v("sdklog", "请求成功");
			// isShow is cleared before show, so a pending display request is used only once.
			if (PopularizeManager.isShow) {
				PopularizeManager.isShow = false;
				PopularizeManager.show(position, isFill);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Every fifteen seconds, checks the stored set of awaited packages and shows the award dialog for
 * the first one found installed. The loop never returns, so it has to run on a thread of its own.
 */
package com.quataren.throat;

import java.util.Set;

class DownloadPollTask implements Runnable {

	@Override
	public void run() {
		for (;;) {
			AppUtil.log_v("sdklog", "检查是否有下载完成的app(十五秒钟一次)");
			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Set<String> waitAppSet = StorageUtil.getAppSet(StorageUtil.key_waitAppSet);
			for(String packageName:waitAppSet){
				if(AppUtil.checkAPP(packageName)){
					PopularizeManager.awardDialog(packageName);
					break;
				}
			}
		}
	}
}

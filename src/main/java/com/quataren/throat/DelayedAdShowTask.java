/*
 * Waits the configured delay for one ad position, rechecks the global show interval, then calls
 * the show method for the platform configured for that position. It blocks whichever thread runs
 * it for the whole delay.
 */
package com.quataren.throat;

class DelayedAdShowTask implements Runnable {
    private final String position;

    DelayedAdShowTask(String adPosition) {
        position = adPosition;
    }

    @Override
    public void run() {
        float delay = AdConfigManager.getAdDelayTime(position);
        AppUtils.log_v("RedSDK", "广告延迟时间:" + delay);
        // Converts seconds to milliseconds, truncating any fraction: for example, 1.5f becomes
        // 1500.
        long delayLong = (long) (delay * 1000);
        try {
            Thread.sleep(delayLong);
        } catch (InterruptedException e) {

        }

        // The interval is checked after sleeping, so it reflects any ad shown while this task was
        // waiting.
        boolean isShow = AdConfigManager.isShowAdForIntervalSec();
        if (!isShow) {
            AppUtils.log_v("tao", "延迟后:未到达广告间隔时间(" + AdConfigManager.getShowAdIntervalSec()
                    + ")");
            return;
        }

        // A null or unmatched platform falls through every branch, and nothing is shown.
        AdPlatform adType = AdConfigManager.getAdForPosition(position);
        AppUtils.log_v("RedSDK", "广告类型:" + adType);
        if (adType == AdPlatform.cb) {
            AdCenter.showChartBoost(position, false);
        } else if (adType == AdPlatform.am) {
            AdCenter.showAdmob(position, false);
        } else if (adType == AdPlatform.ac) {
            // nothing is shown for this platform
        } else if (adType == AdPlatform.fb) {
            AdCenter.showFacebook(position, false);
        } else if (adType == AdPlatform.zt) {
            PopularizeManager.show(position, false);
        }else if(adType == AdPlatform.inmobi){
            AdCenter.showInmobi(position,false);
        }
    }
}

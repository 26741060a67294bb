package com.quataren.throat;

class DelayedAdShowTask implements Runnable {
    private final String position;

    DelayedAdShowTask(String adPosition) {
        position = adPosition;
    }

    @Override
    public void run() {
        float delay = AdDataManager.getAdDelayTime(position);
        CommonUtils.log_v("RedSDK", "广告延迟时间:" + delay);
        long delayLong = (long) (delay * 1000);
        try {
            Thread.sleep(delayLong);
        } catch (InterruptedException e) {

        }

        boolean isShow = AdDataManager.isShowAdForIntervalSec();
        if (!isShow) {
            CommonUtils.log_v("tao", "延迟后:未到达广告间隔时间(" + AdDataManager.getShowAdIntervalSec()
                    + ")");
            return;
        }

        AdPlatform adType1 = AdDataManager.getAdForPosition(position);
        CommonUtils.log_v("RedSDK", "广告类型:" + adType1);
        if (adType1 == AdPlatform.cb) {
            AdManager.showChartBoost(position, false);
        } else if (adType1 == AdPlatform.am) {
            AdManager.showAdmob(position, false);
        } else if (adType1 == AdPlatform.ac) {
            // nothing is shown for this platform
        } else if (adType1 == AdPlatform.fb) {
            AdManager.showFacebook(position, false);
        } else if (adType1 == AdPlatform.zt) {
            PopularizeManager.show(position, false);
        }else if(adType1 == AdPlatform.inmobi){
            AdManager.showInmobi(position,false);
        }
    }
}

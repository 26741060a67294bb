package com.quataren.throat;

class PopularizeAdCallback extends PopularizeCloseListener {

    @Override
    public void popularizeClose() {
         CommonUtils.log_v("redsdk", "popularizeClic");
                AdDataManager.adPromptCount();
                boolean isShow = AdDataManager.isShowAdPrompt();
                if (isShow) {
                    if (AdManager3.mAdPromptListener != null) {
                        AdManager3.mAdPromptListener.showAdPrompt();
                    } else {
                        AdDataManager.showSystemAdPrompt();
                    }
                }
    }

    @Override
    public void popularizeShow(String adPosition) {
        //设置广告显示间隔时间
        AdDataManager.updateShowAdForIntervalSec();
        // 更新广告次数
        AdDataManager.updateCurDayAdCount(adPosition);
    }

    @Override
    public void popularizeFail(String adPosition, boolean isDelay) {
        //广告获取失败，用备用广告进行广告轮巡
        String adType = "popularize";
        if (!isDelay) {
            adType = "";
        }
        AdManager3.showFillAd(adType, adPosition);
    }
}

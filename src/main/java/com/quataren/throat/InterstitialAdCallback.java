package com.quataren.throat;

class InterstitialAdCallback extends AdmobCloseListener {
    @Override
    public void interstitialAdClose() {
        CommonUtils.log_v("redsdk", "interstitialAdClick");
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
    public void interstitialAdShow(String adPosition) {
        //设置广告显示间隔时间
        AdDataManager.updateShowAdForIntervalSec();
        // 更新广告次数
        AdDataManager.updateCurDayAdCount(adPosition);
    }

    @Override
    public void interstitialAdFail(String adType, String adPosition, boolean isDelay) {
        //广告获取失败，用备用广告进行广告轮巡
        if (!isDelay) {
            adType = "";
        }
        AdManager3.showFillAd(adType, adPosition);
    }
}

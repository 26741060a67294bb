/*
 * Popularize ad callbacks, mirroring InterstitialAdCallback. Closes count toward the ad prompt,
 * shows update the interval and daily counters, and failures go to AdManager3.showFillAd.
 */
package com.quataren.throat;

class PopularizeAdCallback extends PopularizeCloseListener {

    @Override
    public void popularizeClose() {
         AppUtils.log_v("redsdk", "popularizeClic");
                AdConfigManager.adPromptCount();
                boolean isShow = AdConfigManager.isShowAdPrompt();
                // A registered mAdPromptListener replaces the system prompt; the system prompt is
                // shown only when the listener is null.
                if (isShow) {
                    if (AdManager3.mAdPromptListener != null) {
                        AdManager3.mAdPromptListener.showAdPrompt();
                    } else {
                        AdConfigManager.showSystemAdPrompt();
                    }
                }
    }

    @Override
    public void popularizeShow(String adPosition) {
        //设置广告显示间隔时间
        AdConfigManager.updateShowAdForIntervalSec();
        // 更新广告次数
        AdConfigManager.updateCurDayAdCount(adPosition);
    }

    @Override
    public void popularizeFail(String adPosition, boolean isFill) {
        //广告获取失败，用备用广告进行广告轮巡
        String adType = "popularize";
        if (!isFill) {
            adType = "";
        }
        AdManager3.showFillAd(adType, adPosition);
    }
}

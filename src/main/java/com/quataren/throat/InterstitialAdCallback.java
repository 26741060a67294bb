/*
 * Interstitial ad callbacks. Each close counts toward the ad prompt, each show updates the
 * interval and daily counters, and each failure is handed to AdManager3.showFillAd.
 */
package com.quataren.throat;

class InterstitialAdCallback extends AdmobCloseListener {
    @Override
    public void interstitialAdClose() {
        AppUtils.log_v("redsdk", "interstitialAdClick");
        AdConfigManager.adPromptCount();
        boolean isShow = AdConfigManager.isShowAdPrompt();
        // An app-registered mAdPromptListener takes precedence. The built-in system prompt is used
        // only when none is set.
        if (isShow) {
            if (AdManager3.mAdPromptListener != null) {
                AdManager3.mAdPromptListener.showAdPrompt();
            } else {
                AdConfigManager.showSystemAdPrompt();
            }
        }
    }

    @Override
    public void interstitialAdShow(String adPosition) {
        //设置广告显示间隔时间
        AdConfigManager.updateShowAdForIntervalSec();
        // 更新广告次数
        AdConfigManager.updateCurDayAdCount(adPosition);
    }

    @Override
    public void interstitialAdFail(String adType, String adPosition, boolean isFill) {
        //广告获取失败，用备用广告进行广告轮巡
        if (!isFill) {
            // On a non-fill failure the type is blanked before showFillAd is called; on a fill
            // failure the original type is passed through.
            adType = "";
        }
        AdManager3.showFillAd(adType, adPosition);
    }
}

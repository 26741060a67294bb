/*
 * Callbacks for the Facebook interstitial created in AdInitTask; only clicks and dismissals change
 * shared state, and the other callbacks just log.
 */
package com.quataren.throat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Facebook 全屏广告回调监听
class FacebookInterstitialListener implements InterstitialAdListener
{

  @Override
  public void onError(Ad paramAd, AdError paramAdErrorCode)
  {
    AppUtils.log_v("InterstitialAdListener", "onError:" + paramAdErrorCode.getErrorMessage());
  }

  @Override
  public void onAdLoaded(Ad paramAd)
  {
    AppUtils.log_v("InterstitialAdListener", "onAdLoaded");
  }

  @Override
  public void onAdClicked(Ad paramAd)
  {
    // 重载
    AdCenter.interstitial_facebook.loadAd();
    AppUtils.log_v("InterstitialAdListener", "onAdClicked");
    // Read by onInterstitialDismissed to decide whether the close counts as a click-close.
    AdCenter.mIsClickInterstitial = true;
  }

  @Override
  public void onInterstitialDisplayed(Ad arg0)
  {
    AppUtils.log_v("InterstitialAdListener", "onInterstitialDisplayed");
  }

  @Override
  public void onInterstitialDismissed(Ad arg0)
  {
    AppUtils.log_v("InterstitialAdListener", "onInterstitialDismissed");
    
    // 广告点击关闭
    if (AdCenter.mIsClickInterstitial == true)
    {
      AdCenter.mIsClickInterstitial = false;
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdClose();
      }
    }
    
    if (AdCenter.mAdmobListener != null)
    {
      // 方法回调
      AdCenter.mAdmobListener.onInterstitialAdClose();
    }
  }
}

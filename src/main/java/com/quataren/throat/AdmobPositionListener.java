/*
 * Listener for one per-position AdMob interstitial created in AdInitTask; it mirrors the default
 * listener but reloads its own position key on close.
 */
package com.quataren.throat;

import com.google.android.gms.ads.AdListener;

class AdmobPositionListener extends AdListener
{
  final AdInitTask outer;
  /**
   * Position key from AdConfig.interstitialIdMap; the same key indexes AdCenter.InterstitialAdMap.
   */
  public String name;
  
  AdmobPositionListener(AdInitTask outer, String name)
  {
    this.outer = outer;
    this.name = name;
  }
  
  @Override
  public void onAdClosed()
  {
    AppUtils.log_v("tao", "onAdClosed");
    AppUtils.log_v("tao", "请求位置:" + this.name + "全屏广告");
    
    // Refills only this slot, so other positions keep whatever they have loaded.
    AdCenter.interstitialRequest(this.name, 0);
    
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
  
  @Override
  public void onAdOpened()
  {
    AppUtils.log_v("tao", "onAdOpened");
  }
  
  @Override
  public void onAdLeftApplication()
  {
    AppUtils.log_v("tao", "onAdLeftApplication");
    AdCenter.mIsClickInterstitial = true;
  }
  
  @Override
  public void onAdLoaded()
  {
    AppUtils.log_v("tao", "onAdLoaded");
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    AppUtils.log_v("tao", "onAdFailedToLoad");
  }
}

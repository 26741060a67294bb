/*
 * Tracks InMobi interstitial readiness through AdHelper's request-success flag. The flag is set to
 * true when a load finishes, and set back to false on dismissal, when a new load starts.
 * ShowInmobiInterstitial reads the flag to choose between showing and reloading. Interactions mark
 * a click so the later dismissal is reported as a click-close.
 */
package com.quataren.throat;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

// InMobi 广告回调监听接口
class InmobiInterstitialListener implements IMInterstitialListener
{
  final AdInitTask outer;
  
  InmobiInterstitialListener(AdInitTask outer)
  {
    this.outer = outer;
  }
  
  @Override
  public void onShowInterstitialScreen(IMInterstitial arg0)
  {
    AppUtils.log_v("inmobi", "onShowInterstitialScreen");
  }
  
  @Override
  public void onLeaveApplication(IMInterstitial arg0)
  {
    AppUtils.log_v("inmobi", "onLeaveApplication");
  }
  
  @Override
  public void onInterstitialLoaded(IMInterstitial arg0)
  {
    AppUtils.log_v("inmobi", "onInterstitialLoaded");
    // Within this listener, only this callback sets the flag to true.
    AdHelper.setIsRequestSucceed(AdIdType.inmobi, true);
  }
  
  @Override
  public void onInterstitialInteraction(IMInterstitial arg0, Map<String, String> arg1)
  {
    AppUtils.log_v("inmobi", "onInterstitialInteraction");
    AdCenter.mIsClickInterstitial = true;
  }
  
  /**
   * A failed load leaves the flag false and starts no retry here; the next show call requests
   * again.
   */
  @Override
  public void onInterstitialFailed(IMInterstitial arg0, IMErrorCode arg1)
  {
    AppUtils.log_v("inmobi", "onInterstitialFailed,IMErrorCode:" + arg1.toString());
  }
  
  @Override
  public void onDismissInterstitialScreen(IMInterstitial arg0)
  {
    AppUtils.log_v("inmobi", "onDismissInterstitialScreen");
    // Cleared before reloading so a show call made during the new request does not show a spent
    // ad.
    AdHelper.setIsRequestSucceed(AdIdType.inmobi, false);
    AdCenter.interstitial_inmobi.loadInterstitial();
    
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

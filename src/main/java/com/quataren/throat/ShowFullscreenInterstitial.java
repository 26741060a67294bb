/*
 * Shows the default AdMob interstitial with a fade transition, or requests key "0" again when it
 * is not loaded; no listener is told in either case.
 */
package com.quataren.throat;

class ShowFullscreenInterstitial implements Runnable
{
  public void run()
  {
    if (AdCenter.interstitial.isLoaded())
    {
      AppUtils.log_v("tao", "全屏2");
      AdCenter.interstitial.show();
      AdCenter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    else
    {
      AdCenter.interstitialRequest("0", 1);
    }
  }
}

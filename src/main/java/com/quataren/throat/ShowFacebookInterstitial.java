/*
 * Shows the Facebook interstitial if one is loaded and reports the show for the position;
 * otherwise it starts a new load and reports a failure labeled "facebook".
 */
package com.quataren.throat;

class ShowFacebookInterstitial implements Runnable
{
  private final String position;
  private final boolean isFill;
  
  ShowFacebookInterstitial(String position, boolean isFill)
  {
    this.position = position;
    this.isFill = isFill;
  }

  public void run()
  {
    if (AdCenter.interstitial_facebook.isAdLoaded())
    {
      AppUtils.log_v("showFacebook", "显示facebook");
      AdCenter.interstitial_facebook.show();
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdShow(this.position);
      }
    }
    else
    {
      AppUtils.log_v("showFacebook", "没有facebook，请求facebook");
      
      // A failing load is swallowed so the failure callback below still runs.
      try
      {
        AdCenter.interstitial_facebook.loadAd();
      }
      catch (Exception e)
      {
        
      }
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdFail("facebook", this.position, this.isFill);
      }
    }
  }
}

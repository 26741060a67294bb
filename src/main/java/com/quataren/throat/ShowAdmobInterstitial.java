/*
 * Shows the AdMob interstitial for a position, or requests one and reports a failure when none is
 * loaded.
 */
package com.quataren.throat;

import com.google.android.gms.ads.InterstitialAd;

class ShowAdmobInterstitial implements Runnable
{
  private final String position;
  private final boolean isFill;
  
  ShowAdmobInterstitial(String position, boolean isFill)
  {
    this.position = position;
    this.isFill = isFill;
  }
  
  public void run()
  {
    InterstitialAd admob_interstitial = AdCenter.InterstitialAdMap.get(this.position);
    // Positions absent from InterstitialAdMap fall back to the default interstitial, the one
    // requested under key "0".
    if (admob_interstitial == null)
    {
      admob_interstitial = AdCenter.interstitial;
    }
    if (admob_interstitial.isLoaded())
    {
      admob_interstitial.show();
      
      boolean isSpecial = AdHelper.isSpecialInterstitial();
      // The entry animation follows specialInterstitialType thresholds: 5 or more picks in5, 4
      // picks in4, 3 picks in3, 2 picks in2, and anything lower, including 0 or negatives, picks
      // in1, so 7 gives in5. Every special case exits with AnimResIds.out, while normal shows use
      // the platform fades.
      if (isSpecial == true)
      {
        int inAnim = AnimResIds.in1;
        if (AdConfig.specialInterstitialType >= 5)
        {
          inAnim = AnimResIds.in5;
          AppUtils.log_v("tao", "showAdmob_Special_5");
        }
        else if (AdConfig.specialInterstitialType >= 4)
        {
          inAnim = AnimResIds.in4;
          AppUtils.log_v("tao", "showAdmob_Special_4");
        }
        else if (AdConfig.specialInterstitialType >= 3)
        {
          inAnim = AnimResIds.in3;
          AppUtils.log_v("tao", "showAdmob_Special_3");
        }
        else if (AdConfig.specialInterstitialType >= 2)
        {
          inAnim = AnimResIds.in2;
          AppUtils.log_v("tao", "showAdmob_Special_2");
        }
        else
        {
          inAnim = AnimResIds.in1;
          AppUtils.log_v("tao", "showAdmob_Special_1");
        }
        AdCenter.activity.overridePendingTransition(inAnim, AnimResIds.out);
      }
      else
      {
        AppUtils.log_v("tao", "showAdmob_Sormal");
        AdCenter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdShow(this.position);
      }
    }
    else
    {
      // Passes 1 where AdInitTask passes 0, then tells the close listener that the show failed,
      // passing the "admob" label, the position and isFill unchanged.
      AdCenter.interstitialRequest(this.position, 1);
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdFail("admob", this.position, this.isFill);
      }
    }
  }
}

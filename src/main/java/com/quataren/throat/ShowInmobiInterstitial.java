/*
 * Shows the InMobi interstitial only when InmobiInterstitialListener has marked a load as
 * finished; otherwise it starts a load and reports a failure labeled "inmobi" with the position
 * and isFill.
 */
package com.quataren.throat;

class ShowInmobiInterstitial implements Runnable
{
  private final String position;
  private final boolean isFill;
  
  ShowInmobiInterstitial(String position, boolean isFill)
  {
    this.position = position;
    this.isFill = isFill;
  }

  public void run()
  {
    AppUtils.log_v("inmobi", "showInmobi");
    
    // The flag kept by the listener, not an SDK query, decides readiness here.
    if (AdHelper.getIsRequestSucceed(AdIdType.inmobi) == true)
    {
      AdCenter.interstitial_inmobi.show();
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdShow(this.position);
      }
    }
    else
    {
      AdCenter.interstitial_inmobi.loadInterstitial();
      
      if (AdCenter.mAdmobCloseListener != null)
      {
        AdCenter.mAdmobCloseListener.interstitialAdFail("inmobi", this.position, this.isFill);
      }
    }
  }
}

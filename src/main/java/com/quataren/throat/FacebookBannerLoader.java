/*
 * Starts a Facebook banner load, discarding any exception the load throws.
 */
package com.quataren.throat;

class FacebookBannerLoader implements Runnable
{
  public void run()
  {
    try
    {
      AdCenter.adView_facebook.loadAd();
    }
    catch (Exception e)
    {
      
    }
  }
}

/*
 * Resets the banner of whichever network AdConfig.bannerType selects, passing false in every case;
 * any other type does nothing.
 */
package com.quataren.throat;

class BannerResetTask implements Runnable
{
  public void run()
  {
    if (AdConfig.bannerType == BannerType.am)
    {
      AdCenter.bannerReset_admob(false);
    }
    else if (AdConfig.bannerType == BannerType.fb)
    {
      AdCenter.bannerReset_facebook(false);
    }
    else if (AdConfig.bannerType == BannerType.inmobi)
    {
      AdCenter.bannerReset_inmobi(false);
    }
  }
}

/*
 * Forwards an AdMob banner close to AdCenter.mAdmobListener when one is registered.
 */
package com.quataren.throat;

import com.google.android.gms.ads.AdListener;

class AdmobBannerListener extends AdListener
{
  @Override
  public void onAdClosed()
  {
    if (AdCenter.mAdmobListener != null)
    {
      // 方法回调
      AdCenter.mAdmobListener.onBannerAdClose();
    }
  }
}

/*
 * Listener for the default AdMob interstitial: logs load results and, on close, requests a new ad
 * under key "0" and notifies the registered listeners.
 */
package com.quataren.throat;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener
{
   public void onAdLoaded()
   {
     AppUtils.log_v("tao", "onAdLoaded");
   }
   
   public void onAdFailedToLoad(int errorCode)
   {
     AppUtils.log_v("tao", "onAdFailedToLoad");
     AppUtils.log_v("tao", "errorCode:" + errorCode);
   }

   @Override
   public void onAdClosed()
   {
     AppUtils.log_v("tao", "onAdClosed");
     // Reload right away so the next show call has an ad ready.
     AdCenter.interstitialRequest("0", 0);
     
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
}

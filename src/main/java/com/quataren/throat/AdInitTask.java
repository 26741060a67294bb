/*
 * Sets up each ad network whose ID is configured, then creates the default and per-position AdMob
 * interstitials and starts their loads. Each SDK block is gated by AdHelper.getIsExistForAdIdType.
 * The created ad objects go into AdCenter's static fields, where the Show* runnables and listener
 * classes later read them. Request-success flags for InMobi and Tapjoy are reset to false before
 * loading, so show paths treat those networks as not ready until a callback flips the flag. Once
 * all loads are queued, AdCenter.isInitAd is set, follow-up work runs, and the deployed ad is
 * deferred through a Handler.
 */
package com.quataren.throat;

import android.os.Handler;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.facebook.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

class AdInitTask implements Runnable
{
  public void run()
  {
    // chartboost广告
    if (AdHelper.getIsExistForAdIdType(AdIdType.chartBoost) == true)
    {
      // Chartboost is started with the stored activity, so AdCenter.activity must already be set,
      // as InitTask does.
      Chartboost.startWithAppId(AdCenter.activity, AdConfig.id_chartBoostAppId, AdConfig.id_chartBoostAppSignature);
      Chartboost.setLoggingLevel(CBLogging.Level.NONE);
      Chartboost.setDelegate(AdCenter.chartBoostDelegate);
      Chartboost.onCreate(AdCenter.activity);
    }
    
    // adcolony广告
    if (AdHelper.getIsExistForAdIdType(AdIdType.adColony) == true)
    {
      AdHelper.setIsExistForAdIdType(AdIdType.adColony, false);
      AppUtils.log_v("BananaCommonCenter", "初始化视频广告");
    }
    else
    {
      AppUtils.log_v("BananaCommonCenter", "不初始化视频广告");
    }
    
    // facebook全屏广告
    if (AdHelper.getIsExistForAdIdType(AdIdType.fackbookKey) == true)
    {
      AdCenter.interstitial_facebook = new InterstitialAd(AdCenter.activity, AdConfig.id_facebookKey);
      AdCenter.interstitial_facebook.setAdListener(AdCenter.adFacebookListener);
      // A failing Facebook load is swallowed so the remaining networks still get initialized.
      try
      {
        AdCenter.interstitial_facebook.loadAd();
      }
      catch (Exception e)
      {
        
      }
    }

    // inmobi广告
    if (AdHelper.getIsExistForAdIdType(AdIdType.inmobi) == true)
    {
      InMobi.initialize(AdCenter.activity, AdConfig.id_inmobiId);
      AdCenter.interstitial_inmobi = new IMInterstitial(AdCenter.activity, AdConfig.id_inmobiId);
      AdCenter.interstitial_inmobi.setIMInterstitialListener(new InmobiInterstitialListener(this));
      // Cleared before the request so ShowInmobiInterstitial reloads instead of showing until
      // onInterstitialLoaded reports success.
      AdHelper.setIsRequestSucceed(AdIdType.inmobi, false);
      AdCenter.interstitial_inmobi.loadInterstitial();
    }

    // tapjoy广告
    if (AdHelper.getIsExistForAdIdType(AdIdType.tapjoy) == true)
    {
      // Stays false until TapjoyConnectListener receives the connect result.
      AdHelper.setIsRequestSucceed(AdIdType.tapjoy, false);
      Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
      connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
      Tapjoy.setDebugEnabled(false);
      AppUtils.log_v("tapjoy", "tapjoy:" + AdConfig.id_tapjoyId);
      Tapjoy.connect(AdCenter.activity, AdConfig.id_tapjoyId, connectFlags, new TapjoyConnectListener(this));
    }
    
    // 全屏广告
    AdCenter.interstitial = new com.google.android.gms.ads.InterstitialAd(AdCenter.activity);
    AppUtils.log_v("tao", "id_InterstitialId:" + AdConfig.id_InterstitialId);
    AdCenter.interstitial.setAdUnitId(AdConfig.id_InterstitialId);
    // "0" is the key this code uses for the default interstitial; ShowFullscreenInterstitial
    // requests it under the same key.
    AdCenter.interstitialRequest("0", 0);
    AdCenter.interstitial.setAdListener(AdCenter.adListener);
    
    // One AdMob interstitial per configured position; each listener keeps its position key so a
    // close reloads that same slot.
    for (String sIndex : AdConfig.interstitialIdMap.keySet())
    {
      com.google.android.gms.ads.InterstitialAd admob_interstitial = new com.google.android.gms.ads.InterstitialAd(AdCenter.activity);
      String sKey = AdConfig.interstitialIdMap.get(sIndex);
      admob_interstitial.setAdUnitId(sKey);
      admob_interstitial.setAdListener(new AdmobPositionListener(this, sIndex));
      AdCenter.InterstitialAdMap.put(sIndex, admob_interstitial);
      AdCenter.interstitialRequest(sIndex, 0);
    }
    
    // Set only after every load has been queued, so code reading this flag finds the ad objects in
    // place.
    AdCenter.isInitAd = true;
    AdCenter.onStart_afterInitAd();
    AdHelper.checkUserTask();
    AdCenter.showStackAd();
    
    // The no-argument Handler binds to the calling thread's Looper, so run must execute on a
    // thread that has one, such as the main thread; the 1 ms delay puts showDeployAd after the
    // current message.
    Handler handler = new Handler();
    handler.postDelayed(new ShowDeployAdRunnable(this), 1);
  }
}

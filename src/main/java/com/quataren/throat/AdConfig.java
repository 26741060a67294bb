/*
 * Static ad settings. AdConfigManager.sendServerUpdateAdId overwrites them from the server's
 * answer, AdHelper.init checks which ids are non-empty, and AdCenter reads them when it builds
 * banners and interstitials.
 */
package com.quataren.throat;

import java.util.HashMap;

// 广告配置: placeholder ids until the server's answer replaces them (AdConfigManager.sendServerUpdateAdId)
public class AdConfig
{
  public static String settingName = "redAdSdk_settings";  // SharedPreferences的名字
  public static String key_launchNum = "launchNum";        // 存放启动次数

  /**
   * Picks which of AdCenter's three banner views is built and laid out.
   */
  public static BannerType bannerType = BannerType.am;
  public static int specialInterstitialType = 0;           // 0: fade, 1-5: the in1-in5 animations
  /**
   * Filled anew only when the answer carries an interstitialIdMap.
   */
  public static HashMap<String, String> interstitialIdMap = new HashMap<String, String>();  // position -> admob id

  public static String id_BannerId = "BANNER_ID_PLACEHOLDER";
  public static String id_InterstitialId = "INTERSTITIAL_ID_PLACEHOLDER";
  public static String id_chartBoostAppId = "CHARTBOOST_APP_ID_PLACEHOLDER";
  public static String id_chartBoostAppSignature = "CHARTBOOST_SIGNATURE_PLACEHOLDER";
  public static String id_facebookKey = "FACEBOOK_KEY_PLACEHOLDER";
  public static String id_inmobiId = "INMOBI_ID_PLACEHOLDER";
  public static String id_tapjoyId = "TAPJOY_ID_PLACEHOLDER";
}

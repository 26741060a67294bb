// Stand-in for the Chartboost SDK (not available here). Plain: it has an offer only when test code names
// the app it advertises (offerApp); an impression shows, drawing nothing, while an activity of the app is
// in front; back closes the impression being shown.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost
{
  public static String offerApp = null;
  public static String showing = null;  // location of the impression being shown
  private static String appId = null;
  private static CBLogging.Level loggingLevel = null;
  private static ChartboostDelegate delegate = null;
  private static Activity host = null;

  public static void startWithAppId(Activity activity, String id, String signature)
  {
    appId = id;
  }

  public static void setLoggingLevel(CBLogging.Level level)
  {
    loggingLevel = level;
  }

  public static void setDelegate(ChartboostDelegate chartboostDelegate)
  {
    delegate = chartboostDelegate;
  }

  public static void onCreate(Activity activity)
  {
    host = activity;
  }

  public static void onStart(Activity activity)
  {
    host = activity;
  }

  public static void onResume(Activity activity)
  {
    host = activity;
  }

  public static void onPause(Activity activity)
  {
    host = null;
  }

  public static void onStop(Activity activity)
  {
    host = null;
  }

  public static void onDestroy(Activity activity)
  {
    host = null;
    showing = null;
  }

  public static boolean hasInterstitial(String location)
  {
    return host != null && offerApp != null;
  }

  public static void showInterstitial(String location)
  {
    if (hasInterstitial(location))
    {
      showing = location;
    }
  }

  public static boolean onBackPressed()
  {
    if (showing == null)
    {
      return false;
    }
    String location = showing;
    showing = null;
    if (delegate != null)
    {
      delegate.didDismissInterstitial(location);
    }
    return true;
  }
}

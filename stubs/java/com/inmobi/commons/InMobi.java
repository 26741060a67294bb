// Stand-in for the InMobi SDK (not available here): the SDK start with the app's id.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi
{
  private static String appId = null;

  public static void initialize(Activity activity, String id)
  {
    appId = id;
  }
}

// Stand-in for the Chartboost SDK (not available here): the impression callbacks, empty by default. A click
// names the app that the offer advertises.
package com.chartboost.sdk;

public abstract class ChartboostDelegate
{
  public void didClickInterstitial(String location, String appPackage)
  {
  }

  public void didDismissInterstitial(String location)
  {
  }
}

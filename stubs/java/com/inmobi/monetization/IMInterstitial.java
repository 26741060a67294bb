// Stand-in for the InMobi SDK (not available here): a fullscreen ad that draws nothing; a load reports
// loaded (on the main thread, as a network answer would), a show reports its screen shown.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial
{
  private final String appId;
  private IMInterstitialListener listener;

  public IMInterstitial(Activity activity, String appId)
  {
    this.appId = appId;
  }

  public void setIMInterstitialListener(IMInterstitialListener listener)
  {
    this.listener = listener;
  }

  public void loadInterstitial()
  {
    final IMInterstitial interstitial = this;
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        if (listener != null)
        {
          listener.onInterstitialLoaded(interstitial);
        }
      }
    });
  }

  public void show()
  {
    if (listener != null)
    {
      listener.onShowInterstitialScreen(this);
    }
  }
}

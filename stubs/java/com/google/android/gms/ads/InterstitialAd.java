// Stand-in for the Google Mobile Ads SDK (not available here): a fullscreen ad that draws nothing; a load
// reports loaded (on the main thread, as a network answer would), a show uses the loaded ad up and reports
// it opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
  private AdListener listener;
  private String adUnitId;
  private boolean loaded = false;

  public InterstitialAd(Context context)
  {
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener)
  {
    this.listener = listener;
  }

  public void loadAd(AdRequest request)
  {
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        loaded = true;
        if (listener != null)
        {
          listener.onAdLoaded();
        }
      }
    });
  }

  public boolean isLoaded()
  {
    return loaded;
  }

  public void show()
  {
    if (loaded)
    {
      loaded = false;
      if (listener != null)
      {
        listener.onAdOpened();
      }
    }
  }
}

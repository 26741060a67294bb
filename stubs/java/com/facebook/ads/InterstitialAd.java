// Stand-in for the Facebook Audience Network SDK (not available here): a fullscreen ad that draws nothing;
// a load reports loaded (on the main thread, as a network answer would), a show uses the loaded ad up and
// reports it displayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
  private final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded = false;

  public InterstitialAd(Context context, String placementId)
  {
    this.placementId = placementId;
  }

  public void setAdListener(InterstitialAdListener listener)
  {
    this.listener = listener;
  }

  public void loadAd()
  {
    final Ad ad = this;
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        loaded = true;
        if (listener != null)
        {
          listener.onAdLoaded(ad);
        }
      }
    });
  }

  public boolean isAdLoaded()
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
        listener.onInterstitialDisplayed(this);
      }
    }
  }
}

// Stand-in for the Google Mobile Ads SDK (not available here): the banner view, a plain blue block of
// its size; a load reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
  private AdListener listener;
  private String adUnitId;

  public AdView(Context context)
  {
    super(context);
    setBackgroundColor(0xff3366cc);
  }

  public void setAdSize(AdSize size)
  {
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (size.width * density));
    setMinimumHeight((int) (size.height * density));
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
    if (listener != null)
    {
      listener.onAdLoaded();
    }
  }
}

// Stand-in for the Facebook Audience Network SDK (not available here): the banner view, a plain dark blue
// 320 dp wide block of its height; a load reports loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad
{
  private final String placementId;
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize size)
  {
    super(context);
    this.placementId = placementId;
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (320 * density));
    setMinimumHeight((int) (size.height * density));
    setBackgroundColor(0xff3b5998);
  }

  public void setAdListener(AdListener listener)
  {
    this.listener = listener;
  }

  public void loadAd()
  {
    if (listener != null)
    {
      listener.onAdLoaded(this);
    }
  }
}

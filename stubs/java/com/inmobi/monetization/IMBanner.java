// Stand-in for the InMobi SDK (not available here): the banner view, a plain orange 320x50 dp block; a
// load reports the request succeeded.
package com.inmobi.monetization;

import android.app.Activity;
import android.widget.FrameLayout;

public class IMBanner extends FrameLayout
{
  public static final int INMOBI_AD_UNIT_320X50 = 15;
  private final String appId;
  private IMBannerListener listener;

  public IMBanner(Activity activity, String appId, int adUnit)
  {
    super(activity);
    this.appId = appId;
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (320 * density));
    setMinimumHeight((int) (50 * density));
    setBackgroundColor(0xffe8731c);
  }

  public void setIMBannerListener(IMBannerListener listener)
  {
    this.listener = listener;
  }

  public void loadBanner()
  {
    if (listener != null)
    {
      listener.onBannerRequestSucceeded(this);
    }
  }
}

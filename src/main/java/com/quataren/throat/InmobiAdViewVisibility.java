/*
 * Applies AdCenter.isSetAdViewShow to the InMobi banner view, using INVISIBLE to hide it while
 * keeping its space.
 */
package com.quataren.throat;

import android.view.View;

class InmobiAdViewVisibility implements Runnable
{
  public void run()
  {
    if (AdCenter.isSetAdViewShow)
    {
      AdCenter.adView_inmobi.setVisibility(View.VISIBLE);
    }
    else
    {
      AdCenter.adView_inmobi.setVisibility(View.INVISIBLE);
    }
  }
}

/*
 * Applies AdCenter.isSetAdViewShow to the AdMob banner view, hiding it with INVISIBLE so its
 * layout space is kept.
 */
package com.quataren.throat;

import android.view.View;

// 设置adView是否可见
class AdViewVisibility implements Runnable
{
  public void run()
  {
    if (AdCenter.isSetAdViewShow)
    {
      AdCenter.adView.setVisibility(View.VISIBLE);
    }
    else
    {
      AdCenter.adView.setVisibility(View.INVISIBLE);
    }
  }
}

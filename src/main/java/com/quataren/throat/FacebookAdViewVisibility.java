/*
 * Applies AdCenter.isSetAdViewShow to the Facebook banner view; hiding uses INVISIBLE, which keeps
 * the view's layout space.
 */
package com.quataren.throat;

import android.view.View;

// 设置adView_facebook是否可见
class FacebookAdViewVisibility implements Runnable
{
  public void run()
  {
    if (AdCenter.isSetAdViewShow)
    {
      AdCenter.adView_facebook.setVisibility(View.VISIBLE);
    }
    else
    {
      AdCenter.adView_facebook.setVisibility(View.INVISIBLE);
    }
  }
}

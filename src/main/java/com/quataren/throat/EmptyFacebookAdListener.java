/*
 * Facebook AdListener whose callbacks do nothing, so errors, loads and clicks on an ad it is
 * attached to are ignored.
 */
package com.quataren.throat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class EmptyFacebookAdListener implements AdListener
{
  @Override
  public void onError(Ad ad, AdError adError)
  {
    
  }

  @Override
  public void onAdLoaded(Ad ad)
  {
    
  }

  @Override
  public void onAdClicked(Ad ad)
  {
    
  }
}

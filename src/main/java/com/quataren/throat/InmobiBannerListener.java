/*
 * Logs each InMobi banner event under the "inmobi_banner" tag. The only event with an effect is a
 * dismissed banner screen, which forwards onBannerAdClose to AdCenter.mAdmobListener when one is
 * registered. Request success and request failure change no state and only log.
 */
package com.quataren.throat;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

class InmobiBannerListener implements IMBannerListener
{
  @Override
  public void onShowBannerScreen(IMBanner arg0)
  {
    AppUtils.log_v("inmobi_banner", "onShowBannerScreen");
  }

  @Override
  public void onLeaveApplication(IMBanner arg0)
  {
    AppUtils.log_v("inmobi_banner", "onLeaveApplication");
  }

  @Override
  public void onDismissBannerScreen(IMBanner arg0)
  {
    AppUtils.log_v("inmobi_banner", "onDismissBannerScreen");
    
    // 方法回调
    if (AdCenter.mAdmobListener != null)
    {
        AdCenter.mAdmobListener.onBannerAdClose();
    }
  }

  @Override
  public void onBannerRequestSucceeded(IMBanner arg0)
  {
    AppUtils.log_v("inmobi_banner", "onBannerRequestSucceeded");
  }

  @Override
  public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1)
  {
    AppUtils.log_v("inmobi_banner", "onBannerRequestFailed");
  }

  @Override
  public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1)
  {
    AppUtils.log_v("inmobi_banner", "onBannerInteraction");
  }
}

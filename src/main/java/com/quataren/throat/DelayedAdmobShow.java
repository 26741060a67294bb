/*
 * Waits the given number of seconds on the running thread, then shows the interstitial through
 * AdCenter.displayInterstitial.
 */
package com.quataren.throat;

class DelayedAdmobShow implements Runnable
{
  private final float time;
  
  DelayedAdmobShow(float time)
  {
    this.time = time;
  }
  
  public void run()
  {
    try
    {
      // Converts seconds to milliseconds with truncation, so 1.5 gives 1500 ms; a negative time
      // throws, is caught, and the show happens at once.
      Thread.sleep((long) (time * 1000));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    AppUtils.log_v("tao", "播放admob");
    AdCenter.displayInterstitial();
  }
}

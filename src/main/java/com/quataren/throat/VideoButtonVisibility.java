/*
 * Records whether the video button should show, and applies that choice to the button only once
 * video is initialized and the button exists.
 */
package com.quataren.throat;

import android.view.View;

// 设置video_button是否可见
class VideoButtonVisibility implements Runnable
{
  private final boolean isShow;
  
  VideoButtonVisibility(boolean value)
  {
    this.isShow = value;
  }
  
  public void run()
  {
    // Stored even when the button is not ready, so the desired state stays in
    // AdCenter.isSetVideoShow.
    AdCenter.isSetVideoShow = this.isShow;
    
    if (AdCenter.isInitVideo && AdCenter.video_button != null)
    {
      if (AdCenter.isSetVideoShow)
      {
        AppUtils.log_v("tao", "video_button显示");
        AdCenter.video_button.setVisibility(View.VISIBLE);
      }
      else
      {
        AppUtils.log_v("tao", "video_button隐藏");
        AdCenter.video_button.setVisibility(View.INVISIBLE);
      }
    }
  }
}

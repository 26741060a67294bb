package com.quataren.throat;

import android.app.Activity;
import android.os.Handler;

class InitTask implements Runnable
{
  private final Activity activity;
  
  InitTask(Activity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    // 获取Handler类
    AdCenter.button_video_handler = new Handler();
    // 存储activity
    AdCenter.activity = this.activity;
    ActivityHolder.activity = this.activity;
    CommonUtil.activity = this.activity;
    AdHelper.mActivity = this.activity;
    // 启动次数
    int num = CommonUtil.getIntForKey(AdConfig.key_launchNum);
    CommonUtil.putIntForKey(AdConfig.key_launchNum, ++num);
    // 初始化提示文本
    TextConfig.init(this.activity);
    // 辅助工具
    AdHelper.init();
  }
}

/*
 * Stores the host activity in the static fields of AdCenter and the helper classes, then bumps the
 * persisted launch count. After that it initializes the dialog text and AdHelper, in that order,
 * so the activity is set before those init calls run.
 */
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
    EvaluateHelper.activity = this.activity;
    AppUtils.activity = this.activity;
    AdHelper.mActivity = this.activity;
    // 启动次数
    int num = AppUtils.getIntForKey(AdConfig.key_launchNum);
    // Pre-increment stores the read value plus one, so a stored 3 becomes 4.
    AppUtils.putIntForKey(AdConfig.key_launchNum, ++num);
    // 初始化提示文本
    DialogStrings.init(this.activity);
    // 辅助工具
    AdHelper.init();
  }
}

/*
 * Keeps a flag for each ad platform on whether it has an id and whether its request succeeded, and
 * runs a background loop for the reward offer. Every 15 seconds the loop checks the apps AdCenter
 * recorded as waiting, pays each one that is installed and drops each overdue one.
 */
package com.quataren.throat;

import android.app.Activity;

import java.util.EnumMap;

// 广告辅助: which ad ids exist, which requests succeeded, and the reward offer's waiting downloads
public class AdHelper
{
  static Activity mActivity = null;
  /**
   * A platform missing from either map reads as false.
   */
  private static EnumMap<AdIdType, Boolean> mIsExistMap = new EnumMap<AdIdType, Boolean>(AdIdType.class);
  private static EnumMap<AdIdType, Boolean> mIsRequestSucceedMap = new EnumMap<AdIdType, Boolean>(AdIdType.class);
  private static Thread thread_checkUserTask = null;

  // 根据AdConfig的id判断各平台是否存在
  static void init()
  {
    // A platform exists only when its AdConfig id is a non-empty string.
    setIsExistForAdIdType(AdIdType.chartBoost, !AdConfig.id_chartBoostAppId.equals(""));
    setIsExistForAdIdType(AdIdType.fackbookKey, !AdConfig.id_facebookKey.equals(""));
    setIsExistForAdIdType(AdIdType.inmobi, !AdConfig.id_inmobiId.equals(""));
    setIsExistForAdIdType(AdIdType.tapjoy, !AdConfig.id_tapjoyId.equals(""));
  }

  static boolean getIsExistForAdIdType(AdIdType type)
  {
    return Boolean.TRUE.equals(mIsExistMap.get(type));
  }

  static void setIsExistForAdIdType(AdIdType type, boolean isExist)
  {
    mIsExistMap.put(type, isExist);
  }

  static boolean getIsRequestSucceed(AdIdType type)
  {
    return Boolean.TRUE.equals(mIsRequestSucceedMap.get(type));
  }

  static void setIsRequestSucceed(AdIdType type, boolean isSucceed)
  {
    mIsRequestSucceedMap.put(type, isSucceed);
  }

  static boolean isSpecialInterstitial()
  {
    return AdConfig.specialInterstitialType > 0;
  }

  // 检测用户下载(十五秒钟一次)
  static void checkUserTask()
  {
    AppUtils.log_v("tao", "checkUserTask");
    // Only the first call starts the loop; later calls find the thread set and return.
    if (thread_checkUserTask == null)
    {
      thread_checkUserTask = new Thread(new Runnable()
      {
        public void run()
        {
          for (;;)
          {
            try
            {
              // An interrupted sleep is logged and the check still runs.
              Thread.sleep(15000);
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
            checkDownload();
          }
        }
      });
      thread_checkUserTask.start();
    }
  }

  // 等待列表中已安装的app发奖励, 超过12小时的不再等待
  private static void checkDownload()
  {
    // Apps that are neither installed nor overdue stay in the set for the next pass.
    for (String packName : AdTrackingStore.getAppSet(AdTrackingStore.key_waitAppSet))
    {
      if (AppUtils.checkAPP(packName))
      {
        award(packName);
      }
      else if (AdTrackingStore.isOverdueForApp(packName))
      {
        AdTrackingStore.removePackNameForAppSet(AdTrackingStore.key_waitAppSet, packName);
      }
    }
  }

  private static void award(String packName)
  {
    int num = AdTrackingStore.getAwardNumForApp(packName);
    AppUtils.log_v("tao", "下载完成:" + packName + ",奖励数:" + num);
    // The position stored at the click is added to the download set.
    AdTrackingStore.addPositionDownloadSet(AppUtils.getStringForKey(packName + "_position"));
    // The reward is zeroed and the app removed before the listener and dialog run.
    AdTrackingStore.putAwardNumForApp(packName, 0);
    AdTrackingStore.removePackNameForAppSet(AdTrackingStore.key_waitAppSet, packName);
    if (AdCenter.mAdmobListener != null)
    {
      AdCenter.mAdmobListener.downloadFinished(num);
    }
    mActivity.runOnUiThread(new MessageDialogRunnable(AdTrackingStore.getAwardDescribeForApp(packName)));
  }
}

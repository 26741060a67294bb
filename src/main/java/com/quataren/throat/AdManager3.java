/*
 * A static facade that wires the game's Activity to the advertising, analytics, billing, logo
 * overlay and promotion helpers. init must run first: it stores the Activity and a Handler in
 * static fields, chooses test or online setup, saves config and registers close callbacks. The
 * lifecycle methods then forward to those helpers. showAdReturnIsButtonValid passes a position
 * through a chain of gates (payment, free and temporary VIP, position enablement, closed for
 * today, start level, then interval and daily count) before it starts a DelayedAdShowTask thread.
 * Banner position state is kept in mCurPosition and mLastPosition so a caller can swap back to the
 * previous offset.
 */
package com.quataren.throat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.StrictMode;

import com.redsdk.safety.RedSafety;

/**
 * 广告管理类
 * 
 * 
 */
public class AdManager3
{
	/**
	 * Set only by init; onResume and showShare read it, so calling them before init fails.
	 */
	protected static Activity mActivity = null;
	/**
	 * Created in init on the calling thread, so it is bound to that thread's Looper and init must
	 * run on a thread that has one.
	 */
	public static Handler mHandler = null;
	public static boolean mIsTest = false;

	public static boolean mIsNeedOnResume = false;
	/**
	 * Private so setIsTempVip can update banner visibility whenever the flag changes.
	 */
	private static boolean mIsTempVip = false;

	/**
	 * An empty string means no position has been set yet; both banner offset methods test for it.
	 */
	public static String mLastPosition = "";
	public static String mCurPosition = "";
	/**
	 * Stay zero until setBannerOffsetForPosition stores a design size;
	 * setBannerOffsetForLastPosition does nothing while either one is zero.
	 */
	public static int mDesignW = 0;
	public static int mDesignH = 0;

	/**
	 * Only assigned in this class, through setRedSdkListener and setAdPromptListener.
	 */
	public static RedSdkListener mRedSdkListener = null;
	public static AdPromptListener mAdPromptListener = null;

	// 是否加载横幅广告,选填项
	public static void init(Activity activity, boolean isTest, boolean isBannerLoad)
	{
		// Stored before the main init, so the flag is already set when AdCenter is initialised.
		AdCenter.setIsBannerLoad(isBannerLoad);
		init(activity, isTest);
	}

	@SuppressLint("NewApi")
	public static void init(Activity activity, boolean isTest)
	{
		// The thread policy logs disk and network access on this thread; the VM policy kills the
		// process when a leaked SQLite object is detected.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

		mHandler = new Handler();
		mActivity = activity;
		mIsTest = isTest;

		LocalizedPrompts.init(activity);
		// The preference name is chosen before the helpers start and before saveData is called.
		if (mIsTest)
		{
			AdConfigManager.mXmlName = "test_xmlName";
			initTest();
		}
		else
		{
			AdConfigManager.mXmlName = "online_xmlName";
			init();
		}

		AdConfigManager.saveData();

		// Defaults to true, so if the native call throws an Exception the flag stays true.
		boolean isDeliciousRet = true;
		try
		{
			isDeliciousRet = RedSafety.nativeIsDelicious2();
		}
		catch (Exception e)
		{
		}
		AdConfigManager.setIsDelicious(isDeliciousRet);

		// Close callbacks are registered last, after every helper has been initialised.
		PopularizeManager.setCloseListener(new PopularizeAdCallback());
		BackgroundTrackerFacade.setBackgroundListener(new ForegroundAdCallback());
		AdCenter.setAdmobCloseListener(new InterstitialAdCallback());
	}

	/**
	 * Online setup; unlike initTest it ends with isADViewShow(true), so the banner is requested
	 * unless the user is a payer or a VIP.
	 */
	private static void init()
	{
		RedSafety.init(mActivity);
		LogoOverlay.init(mActivity);
		PopularizeManager.init(mActivity);
		BackgroundTrackerFacade.init(mActivity);
		GameAnalytics.init(mActivity);
		Statistics.init(mActivity);
		AdCenter.init(mActivity);
		BillingHelper.init(mActivity);

		isADViewShow(true);
	}

	/**
	 * Same order as init, but with test-mode variants for promotion, statistics, ads and billing,
	 * and no banner visibility call.
	 */
	private static void initTest()
	{
		RedSafety.init(mActivity);
		LogoOverlay.init(mActivity);
		PopularizeManager.initTestMode(mActivity);
		BackgroundTrackerFacade.init(mActivity);
		GameAnalytics.init(mActivity);
		Statistics.initTestMode(mActivity);
		AdCenter.initTestMode(mActivity);
		BillingHelper.initTestMode(mActivity);
	}

	public static void setLogMode(boolean isLog)
	{
		AppUtils.isLog = isLog;
		PopularizeManager.setLogMode(isLog);
		Statistics.setLogMode(isLog);
		AdCenter.setLogMode(isLog);
		BillingHelper.setLogMode(isLog);
	}

	public static void onStart()
	{
		AdCenter.onStart();
	}

	public static void onPause()
	{
		GameAnalytics.onPause();
		AdCenter.onPause();
	}

	public static void onStop()
	{
		BackgroundTrackerFacade.onStop();
		AdCenter.onStop();
	}

	/**
	 * Reads a string resource and the package name from mActivity, so init must have run.
	 */
	public static void onResume()
	{
		BackgroundTrackerFacade.onResume();
		GameAnalytics.onResume(mActivity.getString(StringResIds.bedroom), mActivity.getPackageName());
		AdCenter.onResume();
	}

	public static void onDestroy()
	{
		AdCenter.onDestroy();
	}

	public static boolean onBackPressed()
	{
		return AdCenter.onBackPressed();
	}

	public static void bannerLoad()
	{
		AdCenter.bannerLoad();
	}

	public static void bannerReset()
	{
		AdCenter.bannerReset();
	}

	public static void bannerResetForRate()
	{
	}

	/**
	 * isShow is overridden to false for payers, the free VIP period and temporary VIP; for
	 * example, isShow true with isPayer true still hides the banner.
	 */
	public static void isADViewShow(boolean isShow)
	{
		if (isPayer() || AdConfigManager.getIsFreeVip() || getIsTempVip())
		{
			AdCenter.isBannerADViewShow(false);
		}
		else
		{
			AdCenter.isBannerADViewShow(isShow);
		}
	}

	public static void setBannerOffsetForPosition(String position, int designW, int designH)
	{
		mDesignW = designW;
		mDesignH = designH;
		// On the first call there is no previous position, so the new one becomes both last and
		// current; after that the old current moves to last. Calls with A then B leave last A and
		// current B.
		if (mCurPosition.equals(""))
			mLastPosition = position;
		else
			mLastPosition = mCurPosition;
		mCurPosition = position;
		int offset = AdConfigManager.getBannerOffsetForPosition(mCurPosition);
		AppUtils.log_v("setBannerOffsetForPosition", "mCurPosition:" + mCurPosition + ",offset:" + offset);
		setBananaADViewBottomOffset(offset, designW, designH);
	}

	public static void setBannerOffsetForLastPosition()
	{
		// Swaps last and current, so two calls in a row return to the start: with last A and
		// current B, it applies A's offset, and the next call applies B's.
		if (mLastPosition.equals("") || mDesignW == 0 || mDesignH == 0)
			return;

		String temp = mLastPosition;
		mLastPosition = mCurPosition;
		mCurPosition = temp;
		int offset = AdConfigManager.getBannerOffsetForPosition(mCurPosition);
		setBananaADViewBottomOffset(offset, mDesignW, mDesignH);
	}

	public static void setBananaADViewBottomOffset(int offset, int designW, int designH)
	{
		AdCenter.setBannerADViewBottomOffset(offset, designW, designH);
	}

	public static void setBananaADViewTopOffset(int offset, int designW, int designH)
	{
		AdCenter.setBannerADViewTopOffset(offset, designW, designH);
	}

	public static void setPopularizeListener(PopularizeListener listener)
	{
		PopularizeManager.setListener(listener);
	}
	public static void setAdmobListener(AdEventListener listener)
	{
		AdCenter.setAdmobListener(listener);
	}
	public static boolean showVideo()
	{
		return AdCenter.playColonyVideoAd("");
	}
	
	/**
	 * Returns true whenever no ad is attempted; only when an ad is requested does the result
	 * depend on the button interval for the position.
	 */
	public static boolean showAdReturnIsButtonValid(String position)
	{
		if (isPayer())
		{
			AppUtils.log_v("tao", "游戏中购买了去广告(vip)");
		}
		else if (AdConfigManager.getIsFreeVip())
		{
			AppUtils.log_v("tao", "第一次启动游戏" + AdConfigManager.getFreeVipTimeSec() + "秒内不弹广告");
		}
		else if (getIsTempVip())
		{
			AppUtils.log_v("tao", "自定义关闭广告接口(临时vip)");
		}
		else if (AdConfigManager.isOpenForPosition(position) || isDelicious())
		{
			if (AdConfigManager.isCurDayTime("CloseCurrentDayAd"))
			{
				AppUtils.log_v("tao", "用户已关闭今天广告");
			}
			else
			{
				int curMaxLevel = AdConfigManager.getCurMaxLevel();
				// A position whose start level is above curMaxLevel is skipped and the method
				// falls through to return true.
				if (!AdConfigManager.isAdStartLevel(position, curMaxLevel))
				{
					AppUtils.log_v("tao", position + "位置的广告" + AdConfigManager.getAdStartLevel(position) + "关开启");
				}
				else
				{
					// showAdForPosition may only start a thread, so the returned value does not
					// wait for the ad.
					showAdForPosition(position, curMaxLevel);
					return AdConfigManager.isButtonIntervalTimeFinished(position);
				}
			}
		}
		else
		{
			AppUtils.log_v("tao", "你懂的");
		}
		return true;
	}

	private static void showAdForPosition(String position, int curMaxLevel)
	{
		// Gates run in order: global interval, daily count for the position, then the position's
		// own interval; the first that fails logs and stops.
		if (!AdConfigManager.isShowAdForIntervalSec())
		{
			AppUtils.log_v("tao", "延迟前:未到达广告间隔时间(" + AdConfigManager.getShowAdIntervalSec() + ")");
		}
		else if (AdConfigManager.isAdMaxCount(position))
		{
			AppUtils.log_v("tao", "显示次数以达到本日上限");
			AdConfigManager.LogAdMaxCountInfo(position);
		}
		else if (!AdConfigManager.isAdIntervalTimeFinished(position))
		{
			AppUtils.log_v("tao", "未随机出广告");
			AdConfigManager.LogAdIntervalTimeInfo(position);
		}
		else
		{
			AppUtils.log_v("RedSDK", "广告有效position:" + position);

			// The ad is shown from a new thread running DelayedAdShowTask, so the caller is never
			// blocked.
			Thread checkAdvertisementThread;
			checkAdvertisementThread = new Thread(new DelayedAdShowTask(position));
			checkAdvertisementThread.start();
		}
	}

	/**
	 * Shows the next fallback network for curPosition at fillPosition; an empty name means the
	 * list is used up. Names compare case-insensitively, and an unknown name does nothing.
	 */
	static void showFillAd(String curPosition, String fillPosition)
	{
		String fillAd = AdConfigManager.getNextFillAd(curPosition);
		if (fillAd.equals(""))
		{
			AppUtils.log_v("showFillAd", "备用广告尝试完毕");
		}
		else
		{
			if (fillAd.equalsIgnoreCase("admob"))
			{
				AppUtils.log_v("showFillAd", "显示备用的admob");
				AdCenter.showAdmob(fillPosition, true);
			}
			else if (fillAd.equalsIgnoreCase("chartBoost"))
			{
				AppUtils.log_v("showFillAd", "显示备用的chartBoost");
				AdCenter.showChartBoost(fillPosition, true);
			}
			else if (fillAd.equalsIgnoreCase("facebook"))
			{
				AppUtils.log_v("showFillAd", "显示备用的facebook");
				AdCenter.showFacebook(fillPosition, true);
			}
			else if (fillAd.equalsIgnoreCase("inmobi"))
			{
				AppUtils.log_v("showFillAd", "显示备用的inmobi");
				AdCenter.showInmobi(fillPosition, true);
			}
			else if (fillAd.equalsIgnoreCase("popularize"))
			{
				AppUtils.log_v("showFillAd", "显示备用的popularize");
				PopularizeManager.show(fillPosition, true);
			}
		}
	}

	public static boolean showChartBoost(String adPosition, int adAwardNum, String adAwardUnit)
	{
		return AdCenter.showChartBoost(adPosition, adAwardNum, adAwardUnit);
	}

	public static void showTapjoyOfferwall()
	{
		AdCenter.showTapjoyOfferwall();
	}

	/**
	 * Records the current time under the key that showAdReturnIsButtonValid checks with
	 * isCurDayTime.
	 */
	public static void closeCurrentDayAd()
	{
		AdConfigManager.updateCurDayTime("CloseCurrentDayAd");
	}

	public static void setRedSdkListener(RedSdkListener listener)
	{
		mRedSdkListener = listener;
	}

	public static void setAdPromptListener(AdPromptListener listener)
	{
		mAdPromptListener = listener;
	}

	/**
	 * Changes banner visibility at once: true hides it, false requests it, which isADViewShow
	 * still blocks for payers and free VIP.
	 */
	public static void setIsTempVip(boolean isTempVip)
	{
		mIsTempVip = isTempVip;
		if (mIsTempVip)
		{
			isADViewShow(false);
		}
		else
		{
			isADViewShow(true);
		}
	}

	public static boolean getIsTempVip()
	{
		return mIsTempVip;
	}

	/**
	 * Each statistics method does nothing unless AdConfigManager.mIsStatistics is set.
	 */
	public static void statistics_levelStarScore(String levelType, String levelStr, int star, int score)
	{
		if (AdConfigManager.mIsStatistics)
		{
			Statistics.starScoreEvent(AdConfigManager.mUuid, levelType, levelStr, star, score);
		}
	}

	public static void statistics_luaError(String pageName, String lineNum, String errorMsg, String traceback)
	{
		if (AdConfigManager.mIsStatistics)
		{
			Statistics.luaErrorEvent(pageName, lineNum, errorMsg, traceback);
		}
	}

	public static void statistics_levelStart(String levelType, String levelStr)
	{
		if (AdConfigManager.mIsStatistics)
		{
			statistics(levelType, levelStr, Statistics.levelState_start);
		}
	}

	public static void statistics_levelFail(String levelType, String levelStr)
	{
		if (AdConfigManager.mIsStatistics)
		{
			statistics(levelType, levelStr, Statistics.levelState_fail);
		}
	}

	public static void statistics_levelFinish(String levelType, String levelStr)
	{
		if (AdConfigManager.mIsStatistics)
		{
			statistics(levelType, levelStr, Statistics.levelState_finish);
		}
	}

	/**
	 * Level events are sent only for new users, on top of the caller's mIsStatistics check.
	 */
	private static void statistics(String levelType, String levelStr, String state)
	{
		if (AdConfigManager.isNewUser())
		{
			Statistics.onEvent(AdConfigManager.mUuid, levelType, levelStr, state);
		}
	}

	public static void um_startLevel(String levelStr)
	{
		GameAnalytics.startLevel(levelStr);
		
		try
		{
			// The level name is also parsed to update the max level used by start-level checks; a
			// non-numeric name such as "boss" throws, is caught, and leaves the max level
			// unchanged.
			int levelNum = Integer.parseInt(levelStr);
			AdConfigManager.setCurMaxLevel(levelNum);
		}
		catch (Exception e)
		{
		}
	}

	public static void um_failLevel(String levelStr)
	{
		GameAnalytics.failLevel(levelStr);
	}

	public static void um_finishLevel(String levelStr)
	{
		GameAnalytics.finishLevel(levelStr);
	}

	public static String um_getConfigParams(String key)
	{
		return GameAnalytics.getConfigParams(key);
	}

	public static void um_buyGem(double price, double gem)
	{
		GameAnalytics.pay(price, gem);

		// The price is passed both as text and as the value, so 0.99 becomes "0.99" and 0.99.
		AdCenter.trackPurchase(price + "", price);
	}

	public static void um_buyItem(double price, String itemId, int num)
	{
		GameAnalytics.buy(itemId, num, price);
	}

	public static void um_useItem(double price, String itemId, int num)
	{
		GameAnalytics.use(itemId, num, price);
	}

	public static void um_bonusItem(double price, String itemId, int num, int trigger)
	{
		GameAnalytics.bonus(itemId, num, price, trigger);
	}

	public static void um_bonusGem(double gem, int trigger)
	{
		GameAnalytics.bonus(gem, trigger);
	}

	public static void logoShow(String logoName)
	{
		LogoOverlay.show(logoName);
	}

	public static void setLogoByte(byte[] data)
	{
		LogoOverlay.setLogoByte(data);
	}

	public static void logoClose()
	{
		LogoOverlay.close();
	}

	public static void pay(int id)
	{
		BillingHelper.pay(id);
	}

	public static void setGooglePayListener(GooglePayListener listener)
	{
		BillingHelper.setGooglePayListener(listener);
	}

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return BillingHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Payment state is read from BillingHelper on every call, not kept here.
	 */
	private static boolean isPayer()
	{
		return BillingHelper.isPayer();
	}

	public static boolean isDelicious()
	{
		return AdConfigManager.isDelicious();
	}
	
	public static void showShare(String content)
	{
		// Uses mActivity, so init must have run.
		AppUtils.showShare(mActivity,content);
	}
	
	public static void showEvaluateDialogForDefault()
	{
		AppUtils.log_v("tao","RedData.mStarIntervalNum:"+AdConfigManager.mStarIntervalNum);
		EvaluateHelper.evaluateDialog(AdConfigManager.mStarIntervalNum);
	}
	
	public static void showEvaluateGame()
	{
		EvaluateHelper.evaluateGame();
	}
}

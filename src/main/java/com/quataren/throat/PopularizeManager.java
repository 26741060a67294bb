/*
 * Drives cross-promotion of other apps. It fetches candidate apps with weights, picks one at
 * random by weight, and hands display to a task on the UI thread. It also tracks clicks, waiting
 * installs and rewards in persistent package sets. State lives in static fields shared between the
 * caller's thread and worker threads. init or initTestMode must run first to set mActivity and the
 * current package name. After that, show either starts a background request when no app is
 * prepared or displays mAppData. Outcomes go to the two listeners, which may be null.
 */
package com.quataren.throat;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularizeManager {
	static Activity mActivity = null;
	static PopularizeListener mPopularizeListener = null;
	public static PopularizeCloseListener mPopularizeCloseListener = null;

	/**
	 * Package of the app most recently shown. clickPopularize reads it, so show must have set it
	 * before a click.
	 */
	static String mShowPackName = "";
	private static int mShowAwardNum = 0;
	private static String mShowAwardDescribe = "";
	static String mCurPackName = "";
	/**
	 * App prepared for the next show. A null value makes show fetch instead of display.
	 */
	static JSONObject mAppData = null;
	/**
	 * Parallel to mAppWeighList: weight k belongs to the k-th app that survives filtering in
	 * getValidAppData, not to the k-th raw entry.
	 */
	private static JSONArray mAppDataList = null;
	private static JSONArray mAppWeighList = null;
	private static GifWebView gifWebView = null;
	static boolean isShow = false;
	private static Random mRandom = new Random();
	public static boolean isClickPopularize = false;

	private static Thread thread_listRequest = null;
	private static Thread thread_checkUserTask = null;

	/**
	 * 测试模式初始化
	 * @param activity
	 */
	public static void initTestMode(Activity activity) {
		// initData comes first because setTestMode reads the activity's package name.
		initData(activity);
		setTestMode(true);
		init();
	}

	/**
	 * 正式模式初始化
	 * @param activity
	 */
	public static void init(Activity activity) {
		initData(activity);
		setTestMode(false);
		init();
	}

	/**
	 * 设置日志模式
	 * @param isLog
	 */
	public static void setLogMode(boolean isLog) {
		SdkConfig.isLog = isLog;
	}
	private static void init() {
		//检测用户操作（每次开启程序检测）
		if (isLaunch()) {
			checkUserTask();
		}
	}
	
	/**
	 * 设置自推显示间隔日期
	 * @param day
	 */
	public static void setShowTimeDay(int day) {
		SdkConfig.mShowDay = day;
	}

	public static void show(String position, boolean isFill) {
		try {
			// Checks whether the current stack trace text contains "onCreate". If it does, show
			// proceeds only when StorageUtil.isOverdueForString reports the "onCreateShow" entry
			// overdue with limit 10; otherwise it reports failure.
			if ((Log.getStackTraceString(new Throwable())).indexOf("onCreate") != -1) {
				boolean isPop = StorageUtil.isOverdueForString("onCreateShow", 10);
				if (!isPop) {
					if (mPopularizeCloseListener != null) {
						mPopularizeCloseListener.popularizeFail(position, isFill);
					}
					return;
				}
			}
			// Also refuses to show until AppUtil reports that SdkConfig.mShowDay days have passed
			// since install.
			boolean isDue = AppUtil.isDueForInstallDate(mActivity, SdkConfig.mShowDay);
			if (!isDue) {
				if (mPopularizeCloseListener != null) {
					mPopularizeCloseListener.popularizeFail(position, isFill);
				}
				AppUtil.log_v("tao", SdkConfig.mShowDay + "天后显示自推");
				return;
			}
			// No prepared app: mark the show as pending and fetch in the background, passing on
			// the same position and fill flag.
			if (mAppData == null) {
				isShow = true;
				sendRequest(position, isFill);
			} else {
				// Orientation code handed to both the HTML builder and the view task: "heng" in
				// landscape, otherwise "shu".
				String direction = "shu";
				if (AppUtil.isLandscape()) {
					direction = "heng";
				}
				mShowPackName = mAppData.getString("packname");
				mShowAwardNum = mAppData.getInt("giftcount");
				mShowAwardDescribe = mAppData.getString("giftdes");
				// Cleared after reading so each prepared app is displayed once.
				mAppData = null;
				
				GatewayClient.setUrlHtml(mCurPackName, mShowPackName,
						LocaleStrings.getLanguageId(), direction);
				mActivity.runOnUiThread(new LaunchActivityTask(direction));
				if (mPopularizeCloseListener != null) {
					mPopularizeCloseListener.popularizeShow(position);
				}
				request_show();
			}
		} catch (Exception e) {
			// Any exception, such as a missing key in mAppData, becomes a failure callback.
			if (mPopularizeCloseListener != null) {
				mPopularizeCloseListener.popularizeFail(position, isFill);
			}
		}
	}

	private static void setTestMode(boolean isTest) {
		// Normal mode uses the host app's own package. Test mode uses a fixed package name and a
		// different close-button flag.
		if (!isTest) {
			mCurPackName = mActivity.getPackageName();
			SdkConfig.viewCloseButton = 0x00;
		} else {
			mCurPackName = "com.reliefwakespread.pronounce";
			SdkConfig.viewCloseButton = 0xff;
		}
	}

	/**
	 * 设置自推监听
	 * @param listener
	 */
	public static void setListener(PopularizeListener listener) {
		mPopularizeListener = listener;
	}

	/**
	 * 设置自推验证监听
	 * @param listener
	 */
	public static void setCloseListener(PopularizeCloseListener listener) {
		mPopularizeCloseListener = listener;
	}

	protected static void sendRequest(String position, boolean isFill) {
		Runnable run = new RequestPopularizeTask(position, isFill);
		// The earlier thread is only unreferenced, not interrupted, so it keeps running alongside
		// the new one.
		if (thread_listRequest != null) {
			thread_listRequest = null;
		}
		thread_listRequest = new Thread(run);
		thread_listRequest.start();
	}

	static void request_appDataList() {
		try {
			JSONObject data = new JSONObject();
			data.put("packname", mCurPackName);
			data.put("lan", LocaleStrings.getLanguageId() + "");

			String url = GatewayClient.getUrlFromParameter(98, data, true);
			AppUtil.log_v("tao", "推送列表请求（98）：" + url);
			InputStream in = GatewayClient.getInputStreamFromUrl(url);
			// The body is read to a string, the stream is closed, and AppUtil.getStringForDecode
			// runs before the JSON parse.
			String list = AppUtil.getStringForInputStream(in);
			in.close();
			list = AppUtil.getStringForDecode(list);
			AppUtil.log_v("tao", "推送列表请求数据（98）：" + list);
			JSONObject object = new JSONObject(list);
			if (object != null) {
				int status = object.getInt("status");
				// Only status 1 replaces the two lists. Any other status, or an exception, leaves
				// the previous lists in place.
				if (status == 1) {
					AppUtil.log_v("tao", "推送列表请求数据（98）：" + object.toString());
					JSONObject dataObject = object.getJSONObject("data");
					mAppDataList = dataObject.getJSONArray("pushlist");
					mAppWeighList = dataObject.getJSONArray("weight");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void request_show() {
		new Thread(new ShowRequestTask()).start();
	}

	private static void request_click() {
		new Thread(new ClickRequestTask()).start();
	}

	private static void request_finished(String packName) {
		JSONObject data = new JSONObject();
		try {
			data.put("frompackname", mCurPackName);
			data.put("topackname", packName);
			// Action 103 reports that packName was installed after promotion from the current
			// package. It runs on the caller's thread.
			String url = GatewayClient.getUrlFromParameter(103, data, false);
			AppUtil.log_v("tao", "下载完成请求地址(103):" + url);
			InputStream in = GatewayClient.getInputStreamFromUrl(url);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 得到有效的自推app
	 * @return
	 */
	static JSONObject getValidAppData() {
		try {
			if (mAppDataList == null) {
				return null;
			}
			AppUtil.log_v("tao", "mAppDataList长度:" + mAppDataList.length());
			JSONObject applist = null;
			JSONObject tempAppList = new JSONObject();
			String packname = null;
			int i = 0;
			// Skips apps already in the finish set, and apps for which AppUtil.checkAPP returns
			// true. Survivors are renumbered under string keys "0", "1", "2" and so on.
			for (int j = 0; j < mAppDataList.length(); j++) {
				JSONObject app = mAppDataList.getJSONObject(j);
				packname = app.getString("packname");
				Boolean isFinish = StorageUtil.isPackNameForAppSet(StorageUtil.key_finishAppSet, packname);
				if (!isFinish) {
					Boolean isCheckApp = AppUtil.checkAPP(packname);
					if (isCheckApp) {
						continue;
					}
				} else {
					continue;
				}
				tempAppList.put(i + "", app);
				i++;
			}

			// 得到可用列表长度，并得到可用的weighlist，在appList中遍历的时候，当前总和不超过随机总和的前提下值一直取出
			int appListLength = tempAppList.length();
			int weighListLength = mAppWeighList.length();
			AppUtil.log_v("tao", "tempAppList长度:" + appListLength);
			if (appListLength > 0) {
				// Only the first min(survivors, weights) candidates can be chosen.
				int length = appListLength < weighListLength ? appListLength : weighListLength;
				AppUtil.log_v("tao", "可用的appList长度:" + length);
				int allWeigh = 0;
				for (int k = 0; k < length; k++) {
					allWeigh = allWeigh + mAppWeighList.getInt(k);
				}
				AppUtil.log_v("tao", "总数：" + allWeigh);
				// Weighted pick. With weights 3, 1, 6 the total is 10 and num falls in 1..10: 1 to
				// 3 picks app 0, 4 picks app 1, and 5 to 10 picks app 2. A total of 0 makes
				// nextInt throw, and the catch then returns null without clearing the list.
				int num = mRandom.nextInt(allWeigh) + 1;
				AppUtil.log_v("tao", "随机数：" + num);
				int curNum = 0;
				for (int k = 0; k < length; k++) {
					curNum = curNum + mAppWeighList.getInt(k);
					AppUtil.log_v("tao", "当前数：" + curNum);
					if (num <= curNum) {
						applist = tempAppList.getJSONObject(k + "");
						break;
					}
					continue;
				}
			}
			// When nothing can be picked, the list is dropped, so later calls return null until a
			// new list arrives.
			if (applist == null) {
				mAppDataList = null;
			}
			return applist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initData(Activity activity) {
		// 初始化
		mActivity = activity;
		// AppUtil also keeps a reference to the activity.
		AppUtil.activity = mActivity;
		
		LocaleStrings.init(activity);
	}

	private static boolean isLaunch() {
		// Returns true once the stored launch count has reached
		// SdkConfig.targetLaunchNum_recommend, and false below it.
		int num = AppUtil.getIntForKey(SdkConfig.key_launchNum);
		if (num < SdkConfig.targetLaunchNum_recommend) {
			num++;
			AppUtil.putIntForKey("recommendNum", num);
			return false;
		}
		return true;
	}


	
	private static void showWebView(JSONObject appInfo) throws JSONException,
			IOException {

	}

	protected static void clickPopularize(boolean isfirst) {
		// On the first click, the method reports the click, adds the shown package to the waiting
		// set, and stores the click time, reward count and reward text under that package for a
		// later install reward. Every call then opens the store page for the package.
		if (isfirst) {
			isClickPopularize = true;
			request_click();

			AppUtil.log_v("tao", "保存等待列表");
			StorageUtil.addPackNameForAppSet(StorageUtil.key_waitAppSet, mShowPackName);
			// Read back only for logging.
			Set<String> set = StorageUtil.getAppSet(StorageUtil.key_waitAppSet);
			for (String app : set) {
				AppUtil.log_v("tao", "app:" + app);
			}

			StorageUtil.putTimeForApp(mShowPackName);
			StorageUtil.putAwardNumForApp(mShowPackName, mShowAwardNum);
			StorageUtil.putAwardDescribeForApp(mShowPackName, mShowAwardDescribe);
		}
		AppUtil.openGooglePlayForPackName(mShowPackName);
	}

	private static void awardCallBack(String packName) {
		// The listener receives the stored reward before it is reset to 0, so a second call for
		// the same package yields 0. The package then moves from the waiting set to the finish
		// set, which getValidAppData excludes, and the install is reported.
		int num = StorageUtil.getAwardNumForApp(packName);
		if (mPopularizeListener != null) {
			AppUtil.log_v("tao", "奖励数:" + num);
			mPopularizeListener.downloadFinished(num);
		}
		StorageUtil.putAwardNumForApp(packName, 0);
		StorageUtil.removePackNameForAppSet(StorageUtil.key_waitAppSet, packName);
		StorageUtil.addPackNameForAppSet(StorageUtil.key_finishAppSet, packName);
		request_finished(packName);
	}

	public static void awardDialog(String packName) {
		// The description is read before the reward is delivered and recorded. The dialog then
		// shows it on the UI thread.
		String describe = StorageUtil.getAwardDescribeForApp(packName);
		awardCallBack(packName);
		mActivity.runOnUiThread(new AwardDialogTask(describe));
	}

	private static void checkUserTask() {
		AppUtil.log_v("tao", "checkUserTask");
		Runnable runnable = new DownloadPollTask();
		// Starts at most once per process, because the field is never reset; later calls do
		// nothing.
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(runnable);
			thread_checkUserTask.start();
		}
	}
}

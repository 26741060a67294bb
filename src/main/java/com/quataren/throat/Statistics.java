/*
 * Public entry point for gameplay statistics. init stores the activity for the report tasks and,
 * on the first launch ever, records that time. Each event method gathers its values on the calling
 * thread and starts a new thread with a task that sends them, so calls return at once. onEvent
 * also derives three values from stored state: whether this type, level and state was seen before,
 * how long the level ran, and the seconds since first launch. init must run before any event,
 * since the tasks read mActivity.
 */
package com.quataren.throat;

import android.app.Activity;
import android.util.Log;

import java.util.Locale;

public class Statistics {
	static Activity mActivity = null;

	public static String levelState_start = "start"; /* 关卡开始 */
	public static String levelState_fail = "fail"; /* 关卡失败 */
	public static String levelState_finish = "finish"; /* 关卡完成 */

	/**
	 * One timer is shared by all levels. Each start overwrites it, so the latest start governs the
	 * next fail or finish.
	 */
	private static long levelStartTimeSec = 0; /* 关卡开始时间 */

	/**
	 * 测试模式初始化
	 * 
	 * @param activity
	 */
	public static void initTestMode(Activity activity) {
		// Test and normal modes currently behave the same, because setTestMode is empty.
		setTestMode(true);
		initData(activity);
	}

	/**
	 * 正式模式初始化
	 * 
	 * @param activity
	 */
	public static void init(Activity activity) {
		setTestMode(false);
		initData(activity);
	}

	/**
	 * 设置日志模式
	 * 
	 * @param isLog
	 */
	public static void setLogMode(boolean isLog) {
		Config.isLog = isLog;
	}

	/**
	 * 测试环境切换，当前不做任何处理
	 * 
	 * @param isTest
	 */
	private static void setTestMode(boolean isTest) {
	}

	private static void initData(Activity activity) {
		// 初始化
		mActivity = activity;
		AppHelper.activity = mActivity;

		if (isFirstLaunchApp()) {
			/* 储存第一次安装的时间 */
			setFirstAppLaunchTimeSec();
		}
	}

	//星级分数统计事件
	public static void starScoreEvent(String uuid, String levelType, String level, int star, int score) {
		new Thread(new StarScoreTask(levelType, level, star, score, uuid)).start();
	}	

	//lua错误统计事件
	public static void luaErrorEvent(String pageName, String lineNum, String errorMsg, String traceback) {
		new Thread(new LuaErrorTask(pageName, lineNum, errorMsg, traceback)).start();
	}	


	/**
	 * 玩家关卡状态统计统计事件
	 * 
	 * @param levelType
	 *            关卡类型
	 * @param level
	 *            关卡
	 * @param levelState
	 *            关卡状态
	 */
	public static void onEvent(String uuid, String levelType, String level,
			String levelState) {

		// getLevelRunTimeSec runs on every event, so a start event resets the timer that later
		// fail or finish events measure against.
		boolean isFirstLevelState = isFirstLevelState(levelType, level,
				levelState);
		long levelRunTime = getLevelRunTimeSec(levelState);
		long intervalAppLaunchTime = getIntervalAppLaunchTimeSec();
		request_sendLevelState(uuid, levelType, level, levelState,
				isFirstLevelState, intervalAppLaunchTime, levelRunTime);
	}

	private static void request_sendLevelState(String uuid, String levelType,
			String level, String levelState, boolean isFirstLevelState,
			long intervalAppLaunchTime, long levelRunTime) {
		// The language is read here, on the caller's thread, and passed into the task.
		String language = getLanguage();
		new Thread(new LevelStateTask(language, uuid, isFirstLevelState,
				intervalAppLaunchTime, levelType, level, levelState,
				levelRunTime)).start();
	}

	private static long getLevelRunTimeSec(String levelState) {
		long levelRunTime = 0;
		// Example: a start at 1000 s followed by a finish at 1090 s gives levelRunTime 90. A start
		// itself reports 0, and so does an unknown state after it is logged.
		if (levelState.equals(levelState_start)) {
			levelStartTimeSec = AppHelper.getCurTimeSec();
		} else if (levelState.equals(levelState_fail)) {
			long curTime = AppHelper.getCurTimeSec();
			levelRunTime = curTime - levelStartTimeSec;
		} else if (levelState.equals(levelState_finish)) {
			long curTime = AppHelper.getCurTimeSec();
			levelRunTime = curTime - levelStartTimeSec;
		} else {
			Log.e("Statistics_sendLevelState", "levelState不是有效字段");
		}
		return levelRunTime;
	}

	/**
	 * 判断是否是第一次完成这个关卡
	 * 
	 * @param type
	 * @param level
	 * @param state
	 * @return
	 */
	private static boolean isFirstLevelState(String type, String level,
			String state) {
		// The key is plain concatenation: type "normal", level "3" and state "finish" give
		// "normalfinish" preceded by the level, that is "normal3finish".
		String key = type + level + state;
		int num = AppHelper.getIntForKey(key);
		// A stored value of 0 means the key is unseen; it is then set to 1, so only the first call
		// per key returns true.
		if (num == 0) {
			AppHelper.putIntForKey(key, 1);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 判断是否是第一次启动APP
	 * 
	 * @return
	 */
	private static boolean isFirstLaunchApp() {
		String key = "isFirstLaunchApp";
		int num = AppHelper.getIntForKey(key);
		if (num == 0) {
			AppHelper.putIntForKey(key, 1);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 设置安装这个游戏以来的秒数，精确到秒
	 */
	private static void setFirstAppLaunchTimeSec() {
		long longtime = AppHelper.getCurTimeSec();
		AppHelper.putLongForKey("firstRunTimeSec", longtime);
	}

	/**
	 * 得到安装这个游戏以来的第一个时间
	 */
	private static long getFirstAppLaunchTimeSec() {
		return AppHelper.getLongForKey("firstRunTimeSec");
	}

	/**
	 * 得到安装这个游戏到这次启动游戏的秒数
	 * 
	 * @return
	 */
	private static long getIntervalAppLaunchTimeSec() {
		long longtime = AppHelper.getCurTimeSec();
		long firstTime = getFirstAppLaunchTimeSec();
		// Example: a first launch stored as 5000 and a current time of 8600 give 3600 seconds.
		return longtime - firstTime;
	}

	public static String getLanguage() {
		String language = Locale.getDefault().getLanguage();
		AppHelper.log_v("tao", "语言:" + language);
		return language;
	}
}

/*
 * Process-wide static settings: launch-count targets, preference file and key names, a
 * close-button flag, and switches for logging and statistics. Statistics.setLogMode changes isLog
 * at run time.
 */
package com.quataren.throat;

public class Config {
	public static int targetLaunchNum_recommend = 0; /* 目标推荐次数 */
	public static int targetLaunchNum_evaluate = 0; /* 目标评价次数 */
	public static int targetLaunchNum_ad = 0; /* 目标弹广告次数 */

	public static String settingName = "Cocos2dxPrefsFiles";
	public static String key_launchNum = "launchNum";
	public static String key_isEvaluate = "isEvaluate";
	
	public static int viewCloseButton = 0x00;
	public static boolean isLog = true; /* 是否打印日志 */
	public static boolean isStatistics = false; /* 是否统计 */

}

/*
 * Static, mutable defaults shared across the package: launch-count targets, the preferences file
 * name and its key names, a close-button style, a logging switch and a day count.
 */
package com.quataren.throat;

public class SdkConfig {
	public static int targetLaunchNum_recommend = 0;  //自推广启动的次数
	public static int targetLaunchNum_evaluate = 0;  //评价弹出框出现的次数
	public static int targetLaunchNum_ad = 0;   //广告出现的次数
	
	
	public static String settingName = "redPopularizeSdk_settings";  //SharedPreferences的名字
	public static String key_launchNum = "launchNum";   //存放启动次数
	public static String key_isEvaluate = "isEvaluate";   //存放是否评价
	
	public static  int viewCloseButton = 0;  //退出按钮的样式
	public static boolean isLog = true;   //是否输出LOG
	public static int mShowDay = 5;
}

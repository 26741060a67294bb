/*
 * Forwards game analytics calls to UMGameAgent, keeping the Activity passed to init in a static
 * field that the calls needing a context reuse. init must run first. isInit becomes true only
 * after one of the onResume overloads runs, not after init. The level, payment, buy, use and bonus
 * calls pass their arguments straight through without the activity.
 */
package com.quataren.throat;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

public class GameAnalytics {
	private static Activity m_activity = null;
	/**
	 * Set by onResume, not by init, and never cleared by onPause, so it stays true once any resume
	 * has run.
	 */
	private static boolean isInit = false;
	
	public static void init(Activity activity) {
		m_activity = activity;
		UMGameAgent.init(m_activity);
	}

	public static boolean getIsInitFinished() {
		return isInit;
	}

	public static void onResume(String appkey, String channel) {
		UMGameAgent.onResume(m_activity, appkey, channel);
		isInit = true;
	}

	/**
	 * Passes the app's own package name as the channel argument.
	 */
	public static void onResume(String appkey) {
		UMGameAgent
				.onResume(m_activity, appkey, m_activity.getPackageName());
		isInit = true;
	}

	public static void onResume() {
		UMGameAgent.onResume(m_activity);
		isInit = true;
	}

	public static void onPause() {
		UMGameAgent.onPause(m_activity);
	}

	public static void onEvent(String eventId) {
		UMGameAgent.onEvent(m_activity, eventId);
	}

	public static void startLevel(String levelId) {
		UMGameAgent.startLevel(levelId);
	}

	public static void failLevel(String levelId) {
		UMGameAgent.failLevel(levelId);
	}

	public static void finishLevel(String levelId) {
		UMGameAgent.finishLevel(levelId);
	}

	public static void updateOnlineConfig() {
		UMGameAgent.updateOnlineConfig(m_activity);
	}

	public static String getConfigParams(String key) {
		return UMGameAgent.getConfigParams(m_activity, key);
	}

	/**
	 * Passes the fixed value 2 as the third argument.
	 */
	public static void pay(double cash, double gem) {
		UMGameAgent.pay(cash, gem, 2);
	}

	public static void buy(String item, int gem, double coin) {
		UMGameAgent.buy(item, gem, coin);
	}

	public static void use(String item, int gem, double coin) {
		UMGameAgent.use(item, gem, coin);
	}

	public static void bonus(double coin, int source) {

		UMGameAgent.bonus(coin, source);
	}

	public static void bonus(String item, int gem, double coin, int source) {
		UMGameAgent.bonus(item, gem, coin, source);
	}

}

/*
 * Stand-in for the Umeng game analytics SDK (the SDK and its servers are not available here). Each
 * call is recorded as one event line, "<call> <args...>", that events() returns. The online params
 * are empty unless a run sets them with setOnlineParams, which also hands them to the online-config
 * listener, as the SDK does when its params arrive.
 */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UMGameAgent {
	private static final List<String> events = new ArrayList<String>();
	private static final Map<String, String> params = new HashMap<String, String>();
	private static UmengOnlineConfigureListener listener = null;

	private static synchronized void record(Object... call) {
		StringBuilder line = new StringBuilder();
		for (Object part : call) {
			line.append(line.length() == 0 ? "" : " ").append(part);
		}
		events.add(line.toString());
	}

	public static void init(Context context) {
		record("init");
	}

	public static void onResume(Context context, String appkey, String channel) {
		record("onResume", appkey, channel);
	}

	public static void onResume(Context context) {
		record("onResume");
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent", eventId);
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void failLevel(String level) {
		record("failLevel", level);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level);
	}

	public static void pay(double cash, double coin, int source) {
		record("pay", cash, coin, source);
	}

	public static void buy(String item, int number, double price) {
		record("buy", item, number, price);
	}

	public static void use(String item, int number, double price) {
		record("use", item, number, price);
	}

	public static void bonus(double coin, int trigger) {
		record("bonus", coin, trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		record("bonus", item, number, price, trigger);
	}

	public static void updateOnlineConfig(Context context) {
		record("updateOnlineConfig");
	}

	public static synchronized String getConfigParams(Context context, String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	public static synchronized void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	/** For test and launcher code: the online params of this run (replacing the earlier ones). */
	public static void setOnlineParams(Map<String, String> online) {
		UmengOnlineConfigureListener l;
		synchronized (UMGameAgent.class) {
			params.clear();
			params.putAll(online);
			l = listener;
		}
		if (l != null && !online.isEmpty()) {
			l.onDataReceived(new JSONObject(online));
		}
	}

	/** For test and launcher code: the calls recorded so far. */
	public static synchronized List<String> events() {
		return new ArrayList<String>(events);
	}

	/** For test and launcher code: a new run, with no events, online params or listener. */
	public static synchronized void clear() {
		events.clear();
		params.clear();
		listener = null;
	}
}

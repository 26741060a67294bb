package com.quataren.throat;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad policy and its data ("RedData"): the per-position rules of assets/ad_data.json (or the
 * server's getadpos answer that replaced them), and the counts and times they are checked against,
 * kept in the preferences named mXmlName.
 */
public class AdConfigManager {
	public static String mXmlName = "online_xmlName";
	public static String cmd_um = "um";
	public static String cmd_isStatistics = "isStatistics";
	public static String cmd_umengDay = "umengDay";

	public static boolean isFreeVip = false;
	public static boolean mIsFirstLaunch = false;
	public static boolean mIsStatistics = false;
	public static int mUmengDay = 7;
	public static String mUuid = "";
	public static int mStarIntervalNum = 0;

	private static boolean mIsDelicious = false;
	private static JSONObject mAdData = new JSONObject();
	private static Random mRandom = new Random();

	/**
	 * Loads the policy, records the first launch (which starts the free-VIP period) and starts
	 * the wait for the analytics that runs StatisticsInitTask.
	 */
	public static void saveData() {
		String saved = getStringForKey("adData");
		try {
			if (saved.equals("")) {
				saved = AppUtils.getStringForInputStream(AdManager3.mActivity.getAssets().open("ad_data.json"));
			}
			setAdData(new JSONObject(saved));
		} catch (Exception e) {
			e.printStackTrace();
		}

		mIsFirstLaunch = !prefs().getBoolean("launched", false);
		isFreeVip = mIsFirstLaunch;
		if (mIsFirstLaunch) {
			prefs().edit().putBoolean("launched", true).putLong("firstLaunchTime", now()).commit();
			// the banner that init asked for goes until FreeVipEndTask
			AdManager3.isADViewShow(true);
			AdManager3.mHandler.postDelayed(new FreeVipEndTask(), getFreeVipTimeSec() * 1000L);
		}

		ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
		service.scheduleAtFixedRate(new UmengInitWaiter(new StatisticsInitTask(), service), 0, 1, TimeUnit.SECONDS);
	}

	private static void setAdData(JSONObject adData) {
		mAdData = adData;
		mStarIntervalNum = adData.optInt("starInterval", mStarIntervalNum);
	}

	/** Replaces the policy with the server's (getadpos), and keeps it for the next launches. */
	public static void setAdData() {
		String reply = request(AdUrlBuilder.getAdWeightUrlListFromParameter(
				AdManager3.mActivity.getPackageName(), mXmlName, AppHelper.getVersionCode(AdManager3.mActivity)));
		JSONObject adData = getReplyData(reply);
		if (adData != null) {
			putStringForKey("adData", adData.toString());
			setAdData(adData);
		}
	}

	/** Asks the server for the ad ids (act 100) and sets them in AdConfig; the last answer is kept. */
	public static void sendServerUpdateAdId() {
		String reply = request(AdUrlBuilder.getAdIdUrlListFromParameter(
				AdManager3.mActivity.getPackageName(), mUuid, AppHelper.getVersionCode(AdManager3.mActivity), true));
		if (getReplyData(reply) != null) {
			putStringForKey("adId", reply);
		}
		JSONObject ids = getReplyData(getStringForKey("adId"));
		if (ids == null) {
			return;
		}
		try {
			AdConfig.id_BannerId = ids.optString("id_BannerId", AdConfig.id_BannerId);
			AdConfig.id_InterstitialId = ids.optString("id_InterstitialId", AdConfig.id_InterstitialId);
			AdConfig.id_chartBoostAppId = ids.optString("id_chartBoostAppId", AdConfig.id_chartBoostAppId);
			AdConfig.id_chartBoostAppSignature = ids.optString("id_chartBoostAppSignature", AdConfig.id_chartBoostAppSignature);
			AdConfig.id_facebookKey = ids.optString("id_facebookKey", AdConfig.id_facebookKey);
			AdConfig.id_inmobiId = ids.optString("id_inmobiId", AdConfig.id_inmobiId);
			AdConfig.id_tapjoyId = ids.optString("id_tapjoyId", AdConfig.id_tapjoyId);
			AdConfig.specialInterstitialType = ids.optInt("specialInterstitialType", AdConfig.specialInterstitialType);
			if (ids.has("bannerType")) {
				AdConfig.bannerType = BannerType.valueOf(ids.getString("bannerType"));
			}
			JSONObject map = ids.optJSONObject("interstitialIdMap");
			if (map != null) {
				AdConfig.interstitialIdMap.clear();
				for (Iterator<String> it = map.keys(); it.hasNext();) {
					String position = it.next();
					AdConfig.interstitialIdMap.put(position, map.getString(position));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the md5 of the level data the game has (act 101); when the server has newer data, it is
	 * downloaded and handed to the engine to join.
	 */
	public static void sendServerUpdateLevelData() {
		String url = AdUrlBuilder.getLevelUpdateUrlFromParameter(AdManager3.mActivity.getPackageName(),
				getStringForKey("levelMd5"), true);
		JSONObject level = getReplyData(request(new String[] { url }));
		if (level == null) {
			AppUtils.log_v("RedData", "no newer level data");
			return;
		}
		try {
			File dir = AdManager3.mActivity.getFilesDir();
			String name = level.getString("name");
			String tmpName = name + ".tmp";
			File tmp = new File(dir, tmpName);
			InputStream in = AppUtils.getInputStreamForUrl(level.getString("url"));
			FileOutputStream out = new FileOutputStream(tmp);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			AdManager3.mRedSdkListener.levelUpdateEncrypt(tmp.getPath(), new File(dir, name).getPath(),
					level.getString("type"), tmpName, dir.getPath());
			AdManager3.mRedSdkListener.levelUpdateFinished();
			putStringForKey("levelMd5", level.getString("md5"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The decoded answer of the first URL that answers, or null. */
	private static String request(String[] urls) {
		for (String url : urls) {
			InputStream in = AppUtils.getInputStreamForUrl(url);
			if (in != null) {
				String reply = AppUtil.getStringForDecode(AppUtils.getStringForInputStream(in));
				AppUtils.log_v("RedData", url + " : " + reply);
				return reply;
			}
		}
		return null;
	}

	/** The data of an answer whose status is 1, else null. */
	private static JSONObject getReplyData(String reply) {
		try {
			JSONObject object = new JSONObject(reply);
			return object.getInt("status") == 1 ? object.getJSONObject("data") : null;
		} catch (Exception e) {
			return null;
		}
	}

	private static JSONObject getPosition(String position) {
		JSONObject positions = mAdData.optJSONObject("positions");
		JSONObject data = positions == null ? null : positions.optJSONObject(position);
		return data == null ? new JSONObject() : data;
	}

	public static boolean isOpenForPosition(String position) {
		return getPosition(position).optBoolean("open", false);
	}

	public static int getAdStartLevel(String position) {
		return getPosition(position).optInt("startLevel", 0);
	}

	public static boolean isAdStartLevel(String position, int curMaxLevel) {
		return curMaxLevel >= getAdStartLevel(position);
	}

	public static float getAdDelayTime(String position) {
		return (float) getPosition(position).optDouble("delay", 0);
	}

	public static AdPlatform getAdForPosition(String position) {
		try {
			return AdPlatform.valueOf(getPosition(position).optString("ad"));
		} catch (Exception e) {
			return null;
		}
	}

	public static int getBannerOffsetForPosition(String position) {
		return getPosition(position).optInt("offset", 0);
	}

	public static int getShowAdIntervalSec() {
		return mAdData.optInt("interval", 0);
	}

	public static boolean isShowAdForIntervalSec() {
		return now() - prefs().getLong("showAdTime", 0) >= getShowAdIntervalSec() * 1000L;
	}

	public static void updateShowAdForIntervalSec() {
		prefs().edit().putLong("showAdTime", now()).commit();
	}

	/** The shows at the position on the day of its last show, if that is today. */
	private static int getCurDayAdCount(String position) {
		return day(prefs().getLong("adTime_" + position, 0)) == today() ? prefs().getInt("adCount_" + position, 0) : 0;
	}

	public static void updateCurDayAdCount(String position) {
		prefs().edit().putInt("adCount_" + position, getCurDayAdCount(position) + 1).putLong("adTime_" + position, now()).commit();
	}

	public static boolean isAdMaxCount(String position) {
		return getCurDayAdCount(position) >= getPosition(position).optInt("max", 0);
	}

	public static void LogAdMaxCountInfo(String position) {
		AppUtils.log_v("tao", position + ":" + getCurDayAdCount(position) + "/" + getPosition(position).optInt("max", 0));
	}

	/**
	 * The interval draw: the ad of a position shows at the n-th request, n drawn from its "draw"
	 * range [min, max]; then a new n is drawn.
	 */
	public static boolean isAdIntervalTimeFinished(String position) {
		int count = prefs().getInt("drawCount_" + position, 0) + 1;
		int target = prefs().getInt("drawTarget_" + position, 0);
		if (target == 0) {
			JSONArray draw = getPosition(position).optJSONArray("draw");
			int min = draw == null ? 1 : draw.optInt(0, 1);
			int max = draw == null ? 1 : draw.optInt(1, min);
			target = min + mRandom.nextInt(Math.max(max - min, 0) + 1);
		}
		boolean isFinished = count >= target;
		prefs().edit().putInt("drawCount_" + position, isFinished ? 0 : count)
				.putInt("drawTarget_" + position, isFinished ? 0 : target).commit();
		return isFinished;
	}

	public static void LogAdIntervalTimeInfo(String position) {
		AppUtils.log_v("tao", position + ":" + prefs().getInt("drawCount_" + position, 0) + "/"
				+ prefs().getInt("drawTarget_" + position, 0));
	}

	/** Whether the position's button interval has passed since its last shown ad. */
	public static boolean isButtonIntervalTimeFinished(String position) {
		return now() - prefs().getLong("adTime_" + position, 0) >= getPosition(position).optInt("button", 0) * 1000L;
	}

	/** The fill list's first entry for "", else the entry after the named one; "" when used up. */
	public static String getNextFillAd(String adType) {
		JSONArray fill = mAdData.optJSONArray("fill");
		int next = 0;
		for (int i = 0; fill != null && i < fill.length(); i++) {
			if (fill.optString(i).equalsIgnoreCase(adType)) {
				next = i + 1;
			}
		}
		return fill != null && next < fill.length() ? fill.optString(next) : "";
	}

	/** Keeps the current time under the key (CloseCurrentDayAd: ads closed for today). */
	public static void updateCurDayTime(String key) {
		prefs().edit().putLong(key, now()).commit();
	}

	/** Whether the time kept under the key is today. */
	public static boolean isCurDayTime(String key) {
		return day(prefs().getLong(key, 0)) == today();
	}

	public static void adPromptCount() {
		prefs().edit().putInt("adPromptCount", prefs().getInt("adPromptCount", 0) + 1).commit();
	}

	/** Every promptNum-th close of an ad. */
	public static boolean isShowAdPrompt() {
		int num = mAdData.optInt("promptNum", 0);
		return num > 0 && prefs().getInt("adPromptCount", 0) % num == 0;
	}

	public static void showSystemAdPrompt() {
		AdManager3.mActivity.runOnUiThread(new PromptDialogTask());
	}

	public static boolean getIsFreeVip() {
		return isFreeVip;
	}

	public static int getFreeVipTimeSec() {
		return mAdData.optInt("freeVipSec", 0);
	}

	/** Whether fewer than mUmengDay days have passed since the first launch. */
	public static boolean isNewUser() {
		return (now() - prefs().getLong("firstLaunchTime", 0)) / 86400000L < mUmengDay;
	}

	public static int getCurMaxLevel() {
		return prefs().getInt("curMaxLevel", 0);
	}

	public static void setCurMaxLevel(int level) {
		if (level > getCurMaxLevel()) {
			prefs().edit().putInt("curMaxLevel", level).commit();
		}
	}

	public static void setIsDelicious(boolean isDelicious) {
		mIsDelicious = isDelicious;
	}

	public static boolean isDelicious() {
		return mIsDelicious;
	}

	public static void putStringForKey(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static String getStringForKey(String key) {
		return prefs().getString(key, "");
	}

	private static SharedPreferences prefs() {
		return AdManager3.mActivity.getSharedPreferences(mXmlName, Context.MODE_PRIVATE);
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	private static int today() {
		return day(now());
	}

	private static int day(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
	}
}

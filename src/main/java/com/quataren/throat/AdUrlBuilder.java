/*
 * Builds GET request URLs for an ad account service. Three of the builders return two URLs that
 * share the same query string: index 0 uses the primary host and index 1 the secondary host. The
 * level-update builder returns a single URL. The account and weight builders concatenate their raw
 * arguments into the query. The id and level-update builders pack their values into a JSON object,
 * then either pass it through AppUtil.getStringForEncrypt or URL-encode it.
 */
package com.quataren.throat;

import android.net.Uri;

import org.json.JSONObject;

public class AdUrlBuilder {
	private static String mUrl = "http://ads.sdkhost.example/sdkaccount/wwwsdk/getaccount.php";
	private static String mUrl2 = "http://ads2.sdkhost.example/sdkaccount/wwwsdk/getaccount.php";
	private static String mAdWeightUrl = "http://ads.sdkhost.example/sdkaccount/wwwsdk/getadpos.php";
	private static String mAdWeightUrl2 = "http://ads2.sdkhost.example/sdkaccount/wwwsdk/getadpos.php";
	private static String mAdIdUrl = "http://ads.sdkhost.example/sdkaccount/wwwsdk/gateway.php";
	private static String mAdIdUrl2 = "http://ads2.sdkhost.example/sdkaccount/wwwsdk/gateway.php";
	private static String mLevelUpdateUrl = "http://update.sdkhost.example/sdkaccount/wwwsdk/gateway.php";

	/**
	 * For example, packName "a", uuid "u" and isFirst 1 give the query
	 * "?packName=a&uuid=u&isFirst=1" on both hosts. The arguments are inserted exactly as given.
	 */
	public static String[] getUrlListFromParameter(String packName, String uuid,
			int isFirst) {
		String[] url = new String[2];
		String parameter = "?" + "packName=" + packName + "&" + "uuid=" + uuid
				+ "&" + "isFirst=" + isFirst;
		url[0] = mUrl + parameter;
		url[1] = mUrl2 + parameter;
		return url;
	}

	public static String[] getAdWeightUrlListFromParameter(String packname,
			String xmlName, int version) {
		String[] url = new String[2];
		// Note the key names: the app package goes under appPackname, while xmlName goes under
		// packname.
		String parameter = "?" + "appPackname=" + packname + "&" + "packname="
				+ xmlName + "&" + "version=" + version;
		url[0] = mAdWeightUrl + parameter;
		url[1] = mAdWeightUrl2 + parameter;
		return url;
	}

	public static String[] getAdIdUrlListFromParameter(String packname,
			String uuid, int version, boolean isEncrypt) {
		JSONObject data = new JSONObject();
		try {
			// The keys are non-null literals, so put is not expected to throw. The catch only
			// satisfies the checked JSONException.
			data.put("packname", packname);
			data.put("uuid", uuid);
			data.put("version", version);
		} catch (Exception e) {

		}
		String sAct = "100";
		String sData = data.toString();
		String sTest = "&test=1";
		// When encrypted, both act and data pass through getStringForEncrypt and test=1 is
		// dropped. Otherwise act stays the plain "100", only data is URL-encoded, and test=1 is
		// appended.
		if (isEncrypt) {
			sAct = AppUtil.getStringForEncrypt(sAct);
			sData = AppUtil.getStringForEncrypt(sData);
			sTest = "";
		} else {
			sData = Uri.encode(sData);
		}
		String[] url = new String[2];
		String parameter = "?act=" + sAct + "&data=" + sData + sTest;
		url[0] = mAdIdUrl + parameter;
		url[1] = mAdIdUrl2 + parameter;
		return url;
	}

	/**
	 * Follows the same scheme as the id builder, with three differences: act is 101, md5 is in the
	 * payload, and only the single update host is used.
	 */
	public static String getLevelUpdateUrlFromParameter(String packname,
			String md5, boolean isEncrypt) {
		JSONObject data = new JSONObject();
		try {
			data.put("packname", packname);
			data.put("md5", md5);
		} catch (Exception e) {

		}
		String sAct = "101";
		String sData = data.toString();
		String sTest = "&test=1";
		if (isEncrypt) {
			sAct = AppUtil.getStringForEncrypt(sAct);
			sData = AppUtil.getStringForEncrypt(sData);
			sTest = "";
		} else {
			sData = Uri.encode(sData);
		}
		return mLevelUpdateUrl + "?act=" + sAct + "&data=" + sData + sTest;
	}
}

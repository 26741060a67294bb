/*
 * Checks a purchase against a remote gateway. verify packs the package name, signed data and
 * signature into JSON, runs the action code and the JSON through AppUtil.getStringForEncrypt, and
 * sends both as query parameters of an HTTP GET. The response is decoded and parsed as JSON whose
 * boolean data field is the result, and any exception along the way yields false.
 */
package com.quataren.throat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVerifier {

	private static String mUrlAddress = "http://ads.gateway.example/sdkaccount/wwwsdk/gateway.php";

	/**
	 * Returns the response body stream, or null on any exception, including an error status that
	 * makes getInputStream throw.
	 */
	public static InputStream getInputStreamFromUrl(String url) {
		InputStream content = null;
		try {
			URL u = new URL(url);
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setRequestMethod("GET");
			c.setDoInput(true);
			c.connect();
			InputStream in = c.getInputStream();

			content = in;
		} catch (Exception e) {
			e.printStackTrace();
			content = null;
		}
		return content;
	}

	/**
	 * Returns null when the text is not valid JSON.
	 */
	public static JSONObject getJSONObjectForInputStream(InputStream inStream) {
		String data_string = AppUtil.getStringForInputStream(inStream);
		AppUtil.log_v("tao", "data_string:" + data_string);

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data_string);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonObject = null;
		}

		return jsonObject;
	}

	public static Boolean verify(String packageName, String signedData,
			String signature) {

		AppUtil.log_v("signedData:", signedData);
		AppUtil.log_v("signature", signature);

		// 处理参数
		JSONObject dataObject = new JSONObject();
		// JSONObject.put throws only for a null key or a non-finite number, so the empty catch is
		// not reached with these string keys.
		try {
			dataObject.put("package", packageName);
			dataObject.put("signedData", signedData);
			dataObject.put("signature", signature);

		} catch (Exception e) {
		}

		String sAct = "102";
		String sData = dataObject.toString();

		// The action code and the data are both encrypted before they are placed in the URL.
		sAct = AppUtil.getStringForEncrypt(sAct);
		sData = AppUtil.getStringForEncrypt(sData);

		String url = mUrlAddress + "?act=" + sAct + "&data=" + sData;
		AppUtil.log_v("url", url);

		Boolean back = false;
		try {
			// 请求
			InputStream inputS = getInputStreamFromUrl(url);
			// 判断
			String retStr = AppUtil.getStringForInputStream(inputS);
			AppUtil.log_v("verify...", retStr);

			retStr = AppUtil.getStringForDecode(retStr);
			JSONObject ret = new JSONObject(retStr);
			AppUtil.log_v("GOOGLEPAY RET:", ret.toString());

			// getBoolean throws when data is missing or is not a boolean, and the catch then
			// returns false.
			back = ret.getBoolean("data");

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return back;
	}

}

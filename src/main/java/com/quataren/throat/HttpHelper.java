/*
 * Builds GET request URLs for the statistics gateway, then fetches and parses the responses.
 * getUrlFromParameter wraps the JSON payload in square brackets and percent-encodes it.
 * getLuaErrorUrlFromParameter instead Base64-encodes the payload (URL-safe, no line breaks) and
 * then URL-encodes that text. getInputStreamFromUrl opens the connection and returns the response
 * stream, and getJSONObjectForInputStream turns such a stream into a JSONObject. Fetch and parse
 * failures are printed and give null rather than being thrown.
 */
package com.quataren.throat;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
	private static String mUrlAddress = "http://analysis2.stats-host.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
	private static String mLuaErrorUrlAddress = "http://analysis2.stats-host.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";

	/**
	 * 从Url得到InputStream
	 * @param url
	 * @return
	 */
	public static InputStream getInputStreamFromUrl(String url){
		
		InputStream inputStream =null;
		try {
			URL u = new URL(url);
			HttpURLConnection c = (HttpURLConnection) u.openConnection();					
			c.setRequestMethod("GET");
			c.setDoInput(true);
			c.connect();	
			inputStream = c.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the URL is malformed, the connection fails or the server answers with an error
		// status, because getInputStream throws in those cases and the catch swallows it. Callers
		// must check before reading or closing the stream.
		return inputStream;
	}
	
	/**
	 * 将参数信息转图成请求地址
	 * @param act 动作
	 * @param data 传递的数据
	 * @return
	 */
	public static String getUrlFromParameter(int act,JSONObject data){
		//生成的返回请求地址
		return mUrlAddress + "?act=" + act + "&data=" + Uri.encode("[" + data.toString() + "]") + "&test=1";
	}	
	
	/**
	 * 将 InputStream返回得到JSON
	 * @param in
	 * @return 若错误则为null
	 */
	public static JSONObject getJSONObjectForInputStream(InputStream in) {
		String s = AppHelper.getStringForInputStream(in);
		AppHelper.log_v("tao", "data_string:" + s);

		JSONObject object = null;
		try {
			// Text that is not a JSON object ends in the catch, so the method returns null.
			object = new JSONObject(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	public static String getLuaErrorUrlFromParameter(int act,JSONObject data){
		//Base64编码数据
		String sData = Base64.encodeToString(data.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
		try {
			// URL_SAFE output can still end in '=' padding, which this step escapes. If encoding
			// fails, the Base64 text is used as it is.
			sData = URLEncoder.encode(sData, "UTF-8");
		} catch (Exception e) {
		}
		//生成的返回请求地址
		return mLuaErrorUrlAddress + "?act=" + act + "&data=" + sData + "&test=1";
	}
}

/*
 * Builds request URLs for a fixed gateway address and parses its replies. getUrlFromParameter
 * wraps the JSON payload in square brackets, then either encrypts act and data through AppUtil or
 * URL-encodes the data and adds test=1. getJSONObjectForInputStream turns a reply into a
 * JSONObject, yielding null for "0" or unparsable text. setUrlHtml and getUrlHtml share one page
 * address built from package names, language and screen.
 */
package com.quataren.throat;

import android.net.Uri;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayClient {
	private static String mUrlAddress = "http://push.example/selfpush/selfpush/gameframe/www/wwwroot/gateway.php"; // 当前请求地址
	private static String mUrlHtml="";
	/**
	 * 从网络上获取数据流
	 * @param sUrl 当前地址
	 * **/
	static public InputStream getInputStreamFromUrl(String sUrl) {
		InputStream is = null;
		try {
			URL url = new URL(sUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			urlConnection.connect();
			is = urlConnection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}
	/**
	 *	获取 Url 通过传入的参数 
	 *@param act 请求的id
	 *@param data 结构数据
	 *@return Url
	 */
	static public String getUrlFromParameter(int act,JSONObject data,boolean isEncrypt) {		
		// Unencrypted, act 3 with data {"a":1} ends in
		// "?act=3&data=%5B%7B%22a%22%3A1%7D%5D&test=1".
		String sAct = act+"";
		String sData = "["+data.toString()+"]";
		String sTest = "&test=1";
		if (isEncrypt) {
			sAct = AppUtil.getStringForEncrypt(sAct);
			sData = AppUtil.getStringForEncrypt(sData);
			sTest = "";
		} else {
			sData = Uri.encode(sData);
		}
		String url = mUrlAddress + "?act="+ sAct;
		url += "&data=" + sData;
		url += sTest;
		
		return url;
	}
	
	/**
	 * 得到从网络上获取的 JSONObject 对象
	 * @param in 输入流
	 * @return json数据
	 * **/
	static public JSONObject getJSONObjectForInputStream(InputStream in){						
		// 将输入流中的数据生成字符串
		String data_string = AppUtil.getStringForInputStream(in);
		AppUtil.log_v("tao", "data_string:"+data_string);
		// 生成 json 对象
		JSONObject mJsonObject;
		// A body of exactly "0" means no data and yields null.
		if (data_string.equals("0")) {
			mJsonObject = null;
		}else {
			try {
				mJsonObject = new JSONObject(data_string);
			} catch (JSONException e) {
				mJsonObject = null;
				e.printStackTrace();
			}
		}
		return mJsonObject;
	}
	static public void setUrlHtml(String self,String goal,int lan,String screen){
		mUrlHtml="http://push.example/selfpush/selfpush/gameframe/www/wwwroot/selfpush.php?"+"frompackname="+self+"&topackname="+goal+"&lan="+lan+"&screen="+screen;
		
	}
	static public String getUrlHtml(){
		
		return mUrlHtml;
	}
}

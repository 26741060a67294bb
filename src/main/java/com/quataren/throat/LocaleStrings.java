/*
 * Picks UI strings and a numeric language id from the default locale's language code. init must
 * run first, since it stores the activity used by getCountry. Only Chinese replaces the English
 * default strings and uses id 1. fr, de, ja, ko, ru, es and pt set ids 2 through 8 but keep
 * English text, and other languages leave the id as it was, which is 0 on a first call.
 */
package com.quataren.throat;

import android.app.Activity;

import java.util.Locale;

public class LocaleStrings {
	public static String sConfirm = "Yes";
	public static String sPrompt = "Prompt";
	public static String sAwardContent = "Can you rate this game？Thanks for your help!";
	public static String sClose = "close";
	
	public static Activity mActivity = null;
	public static int mLanguageId = 0;
	/**
	 * Fields are never reset, so after a call with zh, a later call with en keeps the Chinese
	 * strings and id 1.
	 */
	public static void init(Activity activity){
		mActivity = activity;
		String language = getLanguage();
		if (language.equals("en")) {  // 英语
						
			
		}else if (language.equals("zh")) {  // 中文
			
			mLanguageId = 1;
			sConfirm = "确定";
			sPrompt = "提示";
			sAwardContent = "通过下载游戏您获得了%d游戏币！";
			sClose = "关闭";
			
		}else if (language.equals("fr")) {  // 法语
			mLanguageId = 2;
			
		}else if (language.equals("de")) {  // 德语
			mLanguageId = 3;
			
		}else if (language.equals("ja")) {  // 日语
			mLanguageId = 4;
			
		}else if (language.equals("ko")) {  // 朝鲜语
			mLanguageId = 5;
			
		}else if (language.equals("ru")) { // 俄语
			mLanguageId = 6;
			
		}else if (language.equals("es")) { // 西班牙语
			mLanguageId = 7;
			
		}else if (language.equals("pt")) { // 葡萄牙语
			mLanguageId = 8;
			
		}else if (language.equals("el")) { // 希腊语
			
		}else if (language.equals("ar")) { // 阿拉伯语
			
		}else if (language.equals("fil")) { // 菲律宾语
			
		}else if (language.equals("id")) { // 印度尼西亚语
			
		}else if (language.equals("it")) { // 意大利语
			
		}else if (language.equals("ms")) { // 马来语
			
		}else if (language.equals("th")) { // 泰语
			
		}else if (language.equals("tr")) { // 土耳其语
			
		}else if (language.equals("uk")) { // 乌克兰语
			
		}else if (language.equals("vi")) { // 越南语
			
		}
	}
	// 获取系统使用的国家
	public static String getCountry() {
		// mActivity is null until init runs, so calling this earlier throws.
		String country = mActivity.getResources().getConfiguration().locale.getCountry();  
		AppUtil.log_v("tao", "城市:"+country);
		return country;
	}
	// 获取系统使用的语言
	public static String getLanguage() {		
		String language = Locale.getDefault().getLanguage();
		AppUtil.log_v("tao", "语言:"+language);
		return language;
	}

	public static int getLanguageId() {
		
		return mLanguageId;
	}
}

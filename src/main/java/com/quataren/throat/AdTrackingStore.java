/*
 * Keeps ad and app bookkeeping in AppUtils' key-value storage through static helpers. It handles
 * named sets of package names, per-position click and download counters, and timestamps in hours
 * or seconds, plus award amounts and descriptions, each stored under a name plus a fixed suffix.
 * Clicks and downloads add their position to the cb_adPositionClickSet set and raise a counter.
 * getJSONArrayForPositionSet later reads every listed position, resets its counters and clears the
 * set, so records build up between reports. Timestamps are written by a put method and checked by
 * the matching isOverdue method.
 */
package com.quataren.throat;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTrackingStore{

	public static String key_waitAppSet = "cb_waitAppSet";
	/**
	 * Set of the positions that have click or download counts since the last report.
	 */
	public static String key_adPositionSet = "cb_adPositionClickSet";
	
	//获取AppSet
	public static Set<String> getAppSet(String key_appSet){
		return AppUtils.getStringSetForKey(key_appSet);
	}
	//清空AppSet
	public static void removeAllForAppSet(String key_appSet){
		AppUtils.putStringSetForKey(key_appSet, null);
	}
	//删除appSet中的单个packName
	public static void removePackNameForAppSet(String key_appSet, String packName){
		// Reads, edits and writes back the whole set; removing a name that is absent leaves the
		// set as it was.
		Set<String> appsetNames = AppUtils.getStringSetForKey(key_appSet);
		appsetNames.remove(packName);
		AppUtils.putStringSetForKey(key_appSet, appsetNames);
	}
	//增加appSet中的单个packName 
	public static void addPackNameForAppSet(String key_appSet, String packName){
		Set<String> appsetNames = AppUtils.getStringSetForKey(key_appSet);
		appsetNames.add(packName);
		AppUtils.putStringSetForKey(key_appSet, appsetNames);
	}
	//获取点击位置信息的jsonArray
	public static JSONArray getJSONArrayForPositionSet(){	
		JSONArray ret = new JSONArray();
		try{			
			Set <String> current = AppUtils.getStringSetForKey(key_adPositionSet);			
			Iterator<String> it = current.iterator();
			while (it.hasNext()) {
				String tag = it.next();				
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("tag", tag);				
				AppUtils.log_v("debug", "tag:" + jsonObj.toString());
										
				// Each counter is set to zero right after it is read, so the next report starts
				// fresh; the click count is reported under view.
				int clickNum = AppUtils.getIntForKey(tag + "_click");
				AppUtils.putIntForKey(tag + "_click", 0);
				jsonObj.put("view", clickNum);
				AppUtils.log_v("debug", "view:" + jsonObj.toString());
				
				int downloadNum = AppUtils.getIntForKey(tag + "_download");
				AppUtils.putIntForKey(tag + "_download", 0);
				jsonObj.put("download", downloadNum);
				AppUtils.log_v("debug", "download:" + jsonObj.toString());
				ret.put(jsonObj);
				AppUtils.log_v("debug", "array:" + ret.toString());
			}
			
			//清空
			AppUtils.putStringSetForKey(key_adPositionSet, null);
		}
		catch (Exception e) {
			// On an exception the set is not cleared, and ret still returns the objects added
			// before the failure.
			e.printStackTrace();
		}		
		return ret;
	}
	//记录该位置的点击次数
	public static void addPositionClickSet(String position){	
		
		Set <String> current = AppUtils.getStringSetForKey(key_adPositionSet);
		// A Set keeps one entry per position, so repeated clicks add no duplicate; only the
		// counter grows, e.g. a stored 2 becomes 3.
		current.add(position);
		AppUtils.putStringSetForKey(key_adPositionSet, current);
		
		int i = AppUtils.getIntForKey(position + "_click");
		AppUtils.putIntForKey(position + "_click", ++i);
		AppUtils.log_v("debug", "点击chartboot次数:"+ i);
	}
	
	//记录该位置的下载次数
	public static void addPositionDownloadSet(String position){	
		
		Set <String> current = AppUtils.getStringSetForKey(key_adPositionSet);
		current.add(position);
		AppUtils.putStringSetForKey(key_adPositionSet, current);
		
		int i = AppUtils.getIntForKey(position + "_download");
		AppUtils.putIntForKey(position + "_download", ++i);
		AppUtils.log_v("debug", "下载chartboot次数:"+ i);
	}

	//记录当前的系统小时
	public static void putTimeForApp(String packageName){
		Date date = new Date();
		// Whole hours since the epoch; integer division drops the remainder.
		long longtime =	date.getTime()/(3600*1000);
		AppUtils.putLongForKey(packageName + "_time", longtime);
	}
	//判断该应用的时间是否过期 -> 间隔12小时 返回true 否则返回false
	public static boolean isOverdueForApp(String packageName){
		Date date = new Date();
		long newtime = date.getTime()/(3600*1000);
		long oldtime = AppUtils.getLongForKey(packageName + "_time");
	
		// True when more than 12 hour steps have passed or the clock is now before the stored
		// hour; e.g. stored 400000 and now 400013 gives 13 > 12, true, while 400012 gives false.
		return (newtime - oldtime)>12 || newtime < oldtime;
	}
	
	//记录当前的系统秒数
	public static void putTimeForString(String str){
		Date date = new Date();
		// Seconds since the epoch, stored under the same _time suffix as putTimeForApp, so a given
		// name should be used with only one of the two pairs.
		long longtime =	date.getTime()/(1000);
		AppUtils.putLongForKey(str + "_time", longtime);
	}
	//判断该应用的时间是否过期 
	//interval 为间隔的秒数
	public static boolean isOverdueForString(String str, int interval){
		Date date = new Date();
		long newtime = date.getTime()/1000;
		long oldtime = AppUtils.getLongForKey(str + "_time");
		AppUtils.log_v("debug", "key:"+ str + "时间间隔:" + (newtime - oldtime));
		// Same rule as isOverdueForApp, counted in seconds; with interval 60, a gap of 61 is
		// overdue and 60 is not.
		return (newtime - oldtime)> interval || newtime < oldtime;
	}
	
	//保存应用的奖励数量
	public static void putAwardNumForApp(String packageName, int awardNum){
		AppUtils.putIntForKey(packageName + "_awardNum", awardNum);
	}
	//获取应用的奖励数量
	public static int getAwardNumForApp(String packageName){
		return AppUtils.getIntForKey(packageName + "_awardNum");
	}
	
	//保存应用的奖励描述
	public static void putAwardDescribeForApp(String packageName, String describe){
		AppUtils.putStringForKey(packageName + "_awardDescribe", describe);
	}
	//获取应用的奖励描述
	public static String getAwardDescribeForApp(String packageName){
		return AppUtils.getStringForKey(packageName + "_awardDescribe");
	}	

	//当前包名是否在saveSet中
	public static Boolean isPackNameForAppSet(String key_appSet, String packageName){
		Set<String> appsetNames = AppUtils.getStringSetForKey(key_appSet);
		// A null set counts as not found; the scan compares with equals, which gives the same
		// result as contains.
		if (appsetNames != null) {
			Iterator<String> it = appsetNames.iterator();
			while (it.hasNext()) {
				String appName = it.next();
				if(appName.equals(packageName)){
					return true;
				}
			}
		}
		return false;
	}
}

package com.quataren.throat;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public class StorageUtil {
    public static  String key_waitAppSet = "waitAppSet"; 
    public static  String key_finishAppSet = "finishAppSet";
    /*
     * 
     * 获取集合
     */
    public static Set<String> getAppSet(String set){
    	return AppUtil.getStringSetForKey(set);
    }
    
    /*
     * 清空对应的集合
     * 
     */
    public static void removeAllForAppSet(String set){
    	AppUtil.putStringSetForKey(set, null);
    }
    /*
     * 比较集合中的一个包名，对应的移除
     * 
     */
    public static void removePackNameForAppSet(String set,String packName){
    	Set<String> stringSet=AppUtil.getStringSetForKey(set);
    	stringSet.remove(packName);
    	AppUtil.putStringSetForKey(set, stringSet);
    }
    /*
     * 添加一个包名，对应的集合中
     * 
     */
    public static void addPackNameForAppSet(String set,String packName){
    	Set<String> stringSet=AppUtil.getStringSetForKey(set);
    	stringSet.add(packName);
    	AppUtil.putStringSetForKey(set, stringSet);
    }
    
    
    /*
     * 保存时间为一个app记录，单位为小时
     * 
     */
    public static void putTimeForApp(String packName){
    	Date date=new Date(); 
    	long longtime= date.getTime()/(3600*1000);
    	AppUtil.putLongForKey(packName+"_time", longtime);
    }
    /*
     * 是否已经过期，12小时
     * 
     */
    public static boolean isOverdueForApp(String packName){
    	boolean bl=false;
    	Date date=new Date(); 
    	long newtime= date.getTime()/(3600*1000);
    	long oldtime=AppUtil.getLongForKey(packName+"_time");
    	if(newtime-oldtime>12||newtime<oldtime){
    		bl=true;
    	}
    	return bl;
    }
    
    
    /*
     * 保存时间为一个key记录，单位为秒
     * 
     */
    public static void putTimeForString(String key){
    	Date date=new Date(); 
    	long longtime= date.getTime()/(1000);
    	AppUtil.putLongForKey(key+"_time", longtime);
    }
    /*
     * 是否已经过期，单位为秒
     * 
     */
    public static boolean isOverdueForString(String key,int sec){
    	boolean bl=false;
    	Date date=new Date(); 
    	long newtime= date.getTime()/(1000);
    	long oldtime=AppUtil.getLongForKey(key+"_time");
    	if(newtime-oldtime>sec||newtime<oldtime){
    		bl=true;
    	}
    	return bl;
    }
    
    /*
     * 保存奖励数
     * 
     */
    public static void putAwardNumForApp(String packName,int num){
    	AppUtil.putIntForKey(packName+"_awardNum", num);
    }
    /*
     * 读取奖励数
     * 
     */
    public static int getAwardNumForApp(String packName){
    	return AppUtil.getIntForKey(packName+"_awardNum");   
    }
    
    
    
    /*
     * 保存奖励的描述
     * 
     */
    public static void putAwardDescribeForApp(String packName,String describe){
    	AppUtil.putStringForKey(packName+"_awardDescribe", describe);
    
    }
    /*
     * 读取奖励的描述
     * 
     */
    public static String getAwardDescribeForApp(String packName){
    	return AppUtil.getStringForKey(packName+"_awardDescribe");
    }
    
    
    
    /*
     * 在对应的集合中
     * 
     */
    public static Boolean isPackNameForAppSet(String set,String packName){
    	Set<String> stringSet=AppUtil.getStringSetForKey(set);
    	if(stringSet==null){
    		return false;
    	}
    	Iterator<String> iterator=stringSet.iterator();
    	while(iterator.hasNext()){
    		String app=iterator.next();
    		if(app.equals(packName)){
    			return true;
    		} 
    	}
		return false;
    }
    
    
    
}

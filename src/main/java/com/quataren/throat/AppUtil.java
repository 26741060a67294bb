package com.quataren.throat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtil {
    public static Activity activity=null;

    public static Bitmap newBitmap(String fileName,float scale){
    	Bitmap bmp = null;
    	try {
    		InputStream is=activity.getAssets().open(fileName);
    		bmp = newBitmap(is,scale);
    	} catch (IOException e) {
    		
    	}
    	return (bmp);
    }
    public static Bitmap newBitmap(InputStream bmpIS,float scale){
    	final Bitmap bmpTemp = BitmapFactory.decodeStream(bmpIS);
    	try {
    		bmpIS.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	final Matrix matrix = new Matrix();
    	matrix.postScale(scale, scale);
    	return(Bitmap.createBitmap(bmpTemp, 0, 0, bmpTemp.getWidth(), bmpTemp.getHeight(), matrix, true));
    }
    
    public static Bitmap newBitmap(final Bitmap bmpOriginal, final float scale){
    	final Matrix matrix = new Matrix();
    	matrix.postScale(scale, scale);
    	return(Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true));
    }

    public static float getScale(float screenWidth,float screenHeight) {  
		WindowManager wm = activity.getWindowManager();  
		Display display = wm.getDefaultDisplay();  
		float scaleWidth = display.getWidth() / screenWidth;
		float scaleHeight = display.getHeight() / screenHeight;
		return scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
	}
    
    
    
    public static ArrayList<String> getStrListByWidth(String str, int width,Paint p){  
		ArrayList<String> strList = new ArrayList<String>();  
		int start = 0;  
		str += '\n';  
		int length = str.length();  
		for (int i = 0; i < length; i++) {  
			if (Math.round(p.measureText(str.substring(start, i))) < width & str.charAt(i) != '\n')  
				continue;  
			else {  
				int over = i;
				while ((i > start) & (str.charAt(i) != ' ') & (str.charAt(i) != '\n'))  
					i--;  
				if ((str.charAt(i) != ' ') & (str.charAt(i) != '\n'))
					i = Math.max(start + 1, over - 1);
				strList.add(new String(str.substring(start, i)));  
				start = i; 
				if (str.charAt(i) == '\n' || str.charAt(i) == ' ')  
					start++;  
			}  
		}  
		return strList;  
	}  

	public static int getFontHeight(Paint p) {  
		Paint.FontMetrics fm = p.getFontMetrics();  
		return (int) Math.ceil(fm.descent - fm.top) + 2;  
	}

	public static void putLongForKey(String key,long value){
		 SharedPreferences settings = activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putLong(key, value);
	     editor.commit();
	}
	public static Long getLongForKey(String key){
		SharedPreferences settings =activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		return settings.getLong(key, 0);
	}
	
	public static void putIntForKey(String key,int value){
		 SharedPreferences settings = activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putInt(key, value);
	     editor.commit();
	}
	public static int getIntForKey(String key){
		SharedPreferences settings =activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}
	public static void putStringForKey(String key,String value){
		 SharedPreferences settings = activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 editor.putString(key, value);
	     editor.commit();
	}
	
	public static String getStringForKey(String key){
		SharedPreferences settings =activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	
	public static Set<String> getStringSetForKey(String key){
		SharedPreferences settings =activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		Set<String> mset=new HashSet<String>();
		String string=settings.getString(key, "");
		if(!string.equals("")){
			for(String str:string.split("&")){
				if(!str.equals("")){
					mset.add(str);
				}
			}
			return mset;
		}
		return mset;
	}
	
	public static void putStringSetForKey(String key,Set<String> set){
		SharedPreferences settings = activity.getSharedPreferences(SdkConfig.settingName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = settings.edit();
		 String string="";
		 if(set!=null&&!set.isEmpty()){
			 for(Object a:set.toArray()){
				 string+=a.toString();
				 string+="&";
			 }
		    	
		 }
		 editor.putString(key, string);
	     editor.commit();
	}
	
	public static boolean checkAPP(String packName) {  
	    boolean hasPackName = false;  
	    try {  
	    	activity.getPackageManager().getApplicationInfo(packName,  
	                PackageManager.GET_UNINSTALLED_PACKAGES);  
	        hasPackName = true;  
	    } catch (PackageManager.NameNotFoundException e) {  
	        hasPackName = false;  
	    } 
	    
	    return hasPackName;  
	}  
	
	public static byte[] getByteForInputStream(InputStream istream){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int i;
			while((i = istream.read()) != -1 ){
				baos.write(i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	public static String getStringForInputStream(InputStream istream){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int i;
			while((i = istream.read()) != -1 ){
				baos.write(i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toString();
	}
	
	public static void saveFileForInputStream(InputStream stream,String filename){
		try (FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE)) {
	        Log.v("dev","FileOutputStream");
	        int len1 = -1;
	        byte[] buf = new byte[4096];

	        while ((len1 = stream.read(buf)) > 0) {

	            fos.write(buf, 0, len1);
	        }
        }
	    catch (Exception e) {
	        e.printStackTrace();

	    }
	}
	
	public static String getFileNameForUrl(String url){
		String[] strings = url.split("/");
		return strings[strings.length - 1];
	}
	
	public static void openGooglePlayForPackName(String packname){
		try { 
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            // 没有安装Google Play时，改用浏览器打开
            if (intent == null) {
            	throw new ActivityNotFoundException();
            }
            ComponentName cn = new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            intent.setComponent(cn);
            intent.setData(Uri.parse("market://details?id="+packname));
            activity.startActivity(intent); 
         } catch (ActivityNotFoundException anfe) {
        	 activity.startActivity(new Intent(Intent.ACTION_VIEW, 
     				Uri.parse("http://play.google.com/store/apps/details?id="+packname)));
         }
	}
	
	/*
	 * 
	 * 新的一天，先保存时间，然后对比。
	 * 
	 */
	public static boolean isNewOneDay(String sType){
		boolean isNew=true;
		Calendar c=Calendar.getInstance();
		int newYear=c.get(Calendar.YEAR);
		int newMonth=c.get(Calendar.MONTH);
		int newDay=c.get(Calendar.DAY_OF_MONTH);
		
		
		int oldYear=getIntForKey(sType+"year");
		if(oldYear==0){
			putIntForKey(sType+"year", newYear);
			putIntForKey(sType+"month", newMonth);
			putIntForKey(sType+"day", newDay);
		}else{
			 int oldMonth=getIntForKey(sType+"month");
			 int oldDay=getIntForKey(sType+"day");
			 if(newYear>oldYear){
				 putIntForKey(sType+"year", newYear);
				 putIntForKey(sType+"month", newMonth);
				 putIntForKey(sType+"day", newDay);
			 }else if(newYear==oldYear&&newMonth>oldMonth){
				 putIntForKey(sType+"year", newYear);
				 putIntForKey(sType+"month", newMonth);
				 putIntForKey(sType+"day", newDay);
			 }else if(newYear==oldYear&&newMonth==oldMonth&&newDay>oldDay){
				 putIntForKey(sType+"year", newYear);
				 putIntForKey(sType+"month", newMonth);
				 putIntForKey(sType+"day", newDay);
			 }else{
				 isNew=false; 
			 }
		}
		
		return isNew;
	}
	
	
  	public static void log_v(String tag, String msg) {
		if (SdkConfig.isLog) {
			Log.v(tag, msg);
		}
  	}
  	public static void log_e(String tag, String msg) {
		if (SdkConfig.isLog) {
			Log.e(tag, msg);
		}
  	}
  	
  	
	public static void slideview(View View,float x1,float x2,float y1, float y2,Animation.AnimationListener l) {
		TranslateAnimation anim = new TranslateAnimation(x1, x2, y1,y2);
		anim.setInterpolator(new OvershootInterpolator());
		anim.setDuration(1000);
		anim.setStartOffset(500);
		anim.setAnimationListener(l);
		View.startAnimation(anim);
	}
	
	//是否为横屏
	public static boolean isLandscape(){
		boolean bl=false;
		 int ori = activity.getResources().getConfiguration().orientation; 
		 if(ori==Configuration.ORIENTATION_LANDSCAPE){
			 bl=true;
		 }
		 return bl;
	}
	
	
	 /**
	 * 解密函数
	 * 
	 * @param sSrc
	 *            需解密的字节数组
	 * @param sKey
	 *            解密秘钥
	 * @return：解密后的字节数组
	 */
	public static byte[] decrypt(byte[] sSrc, String sKey) throws Exception {
		try {
			// 判断Key是否正确
			if (sKey == null) {
				System.out.print("Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if (sKey.length() != 16) {
				System.out.print("Key长度不是16位");
				return null;
			}
			byte[] raw = sKey.getBytes("ASCII");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			
			IvParameterSpec iv = new IvParameterSpec("0102030405060709".getBytes());
			
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			
			byte[] original = null;
			try {
				original = cipher.doFinal(sSrc);
			} catch (Exception e) {
				System.out.println(e.toString());
				return null;
			}
			return original;
		} catch (Exception ex) {
			System.out.println(ex.toString());
			return null;
		}
	}
	
	
	/**
	 * 从assets复制apk到files目录，然后安装
	 */
	public   static void Install(Context ctx,String strLocalFile) {
		Intent intentInstall = new Intent();
		
		String apkPath = "/data/data/" + ctx.getPackageName() + "/files";
		
		String apkName = strLocalFile;
		File file = new File(apkPath, apkName);
		
		try (InputStream is = ctx.getAssets().open("adSdkAssets/apk/"+apkName)) {
			if (!file.exists()) {
				file.createNewFile();
				FileOutputStream os = ctx.openFileOutput(file.getName(), Context.MODE_PRIVATE);
				byte[] bytes = new byte[512];
				int i = -1;
				while ((i = is.read(bytes)) > 0) {
					os.write(bytes, 0, i);
				}
				
				os.close();
				Log.e("", "----------- has been copy to ");
			} else {
				Log.e("", "-----------cunzai ");
			}
			
			String permission = "644";
		      try {
		        String command = "chmod " + permission + " " + apkPath + "/" + apkName;
		        Runtime runtime = Runtime.getRuntime();
		        runtime.exec(command);
		      } catch (IOException e) {
		        e.printStackTrace();
		      }
				
		} catch (Exception e) {
			Log.e("", e.toString());
			file.delete();
			return;
		}

		Log.v("", "fl--" + file.getName() 
				+ "-dd---"+file.getAbsolutePath()
				+ "-pa-"+file.getPath()
				);
		
		
		intentInstall.setAction(android.content.Intent.ACTION_VIEW);
		intentInstall.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
		intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intentInstall);
	}
	
	//是否到给定的日子
	public static boolean isDueForInstallDate(Context context,int day){
		List<PackageInfo> installedList = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		for(int i=0; i<installedList.size();i++) {
		    PackageInfo p = installedList.get(i);
		    if((context.getPackageName().compareTo(p.packageName)==0)) {//检测自己的包是否存在
		    	if(System.currentTimeMillis()-(p.firstInstallTime+24*60*60*1000L*day)>0){
		    		return true;//已经到安装日子了
		    	}
		    	break;
		    }
		}
		return false;
	}
	
	public static String getStringForDecode(String str){
		String result="";
		try{
			byte[] bytes=Base64.decode(str,Base64.URL_SAFE | Base64.NO_WRAP);
			bytes=RC4Cipher.RC4Base(bytes, "RC4_KEY_PLACEHOLDER");
			bytes= CompressionUtils.decompress(bytes);
			result=new String(bytes);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String getStringForEncrypt(String str){
		String result="";
		try{
			byte[] bytes=RC4Cipher.encry_RC4_byte(str, "RC4_KEY_PLACEHOLDER");
			result=Base64.encodeToString(bytes,Base64.URL_SAFE | Base64.NO_WRAP);
		}catch (Exception e) {
		}
		return result;
	}
	
}

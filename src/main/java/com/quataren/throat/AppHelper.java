/*
 * Static helpers that all work through the shared activity field, which must be set before any
 * helper that reads it is called. They cover bitmap loading and uniform scaling, wrapping text to
 * a pixel width, typed reads and writes to the one private preferences file named by
 * Config.settingName, stream copying, store links, a once-per-calendar-day check, logging gated by
 * a flag, a slide animation, AES-CBC decryption and launching the installer for a bundled APK.
 * isNewOneDay is built on the int preference helpers. Most failures are caught and end as null,
 * zero, an empty value or a printed stack trace instead of an exception.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppHelper {
	/**
	 * Used for assets, preferences, the package manager and the window. It starts null, so a
	 * helper that touches it before assignment throws NullPointerException.
	 */
	public static Activity activity = null;
	
	/**
	 * Opens the named asset and passes it to the stream overload, which closes it. An IOException
	 * while opening the asset makes this return null.
	 */
	public static Bitmap newBitmap(String imgName,float scale)
	{
		Bitmap returnValue = null;
		try {
			InputStream istr = activity.getAssets().open(imgName);
			returnValue = newBitmap(istr,scale);
		}catch(IOException e){}
		return returnValue;
	}
	
	/**
	 * Decodes the stream, closes it, then returns a copy scaled by the same factor on both axes
	 * with filtering on. For example, a 200x100 image at scale 0.5 comes back at about 100x50.
	 */
	public static Bitmap newBitmap(InputStream istr,float scale)
	{
		Bitmap bmpTemp = BitmapFactory.decodeStream(istr);
		
		try {
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Matrix matrix = new Matrix();
		
		matrix.postScale(scale,scale);

		return Bitmap.createBitmap(bmpTemp,0,0,bmpTemp.getWidth(),bmpTemp.getHeight(),
				matrix, true);
	}
	
	/**
	 * Applies the same uniform scaling to a bitmap that is already decoded. The input bitmap is
	 * not recycled here.
	 */
	public static Bitmap newBitmap(Bitmap bmpOriginal,float scale)
	{
		Matrix matrix = new Matrix();

		matrix.postScale(scale,scale);

		return Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), 
				matrix, true);
	}
	
	/**
	 * Returns the smaller of the width and height ratios so that content laid out at the reference
	 * size fits on both axes. For example, a 1280x720 display against a 960x640 reference gives
	 * 1.333 and 1.125, and 1.125 is returned.
	 */
	public static float getScale(float reference_x,float reference_y)
	{
		WindowManager wm = activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		float x_scale = display.getWidth() / reference_x;
		float y_scale = display.getHeight() / reference_y;
		return (x_scale<y_scale?x_scale:y_scale);
	}
	
	/**
	 * Splits str into rows that fit width pixels as measured by pt. It breaks at the last space or
	 * newline before the overflow point and always breaks at a newline. For example, with "ab cd"
	 * where "ab c" reaches the width, the rows are "ab" and "cd". An empty str gives one empty
	 * row.
	 */
	public static ArrayList<String> getStrListByWidth(String str,int width,Paint pt)
	{

	      ArrayList<String> rows = new ArrayList<String>();
	    
	      int start = 0;
	      
	      // The appended newline makes the final row flush through the same break branch as every
	      // other row.
	      String strBuff = str + '\n';
	      int len = strBuff.length();
	      
	      for(int i = 0;i < len;i++){
	    	  
	           int width_chr = Math.round(pt.measureText(strBuff.substring(start,i)));
	           if(width_chr >= width || strBuff.charAt(i) == '\n'){
	                  int over = i;
	                  // Walks back from the overflow index to the nearest space or newline, but
	                  // never back past start.
	                  while(i > start && strBuff.charAt(i) != ' ' && strBuff.charAt(i) != '\n'){
	                        
	                        i--;
	                  }
	                  if(strBuff.charAt(i) != ' ' && strBuff.charAt(i) != '\n'){
	                        // When no break character is found, this forces a hard break one
	                        // character before the overflow. start + 1 keeps at least one
	                        // character per row, so the loop always advances.
	                        i = Math.max(start + 1, over - 1);
	                  }
	                  
	                  String line = new String(strBuff.substring(start,i));
	                  rows.add(line);
	                  start = i;
	                  
	                  // Skips the space or newline that ended the row, so it does not lead the
	                  // next row.
	                  if(strBuff.charAt(i) == '\n' || strBuff.charAt(i) == ' '){
	                        
	                        start ++;
	                  }
	           }
	      }
	      return rows;
	}
	/**
	 * Uses descent minus top, where top is negative above the baseline, then rounds up and adds
	 * two pixels. For example, top -20.4 and descent 5.2 give ceil(25.6) + 2 = 28.
	 */
	public static int getFontHeight(Paint pt){
	      Paint.FontMetrics tm = pt.getFontMetrics();
	      return (int)Math.ceil(tm.descent-tm.top)+2; 
	}
	
	/**
	 * Each put helper commits synchronously, so the value is stored when it returns. The boolean
	 * result of commit is ignored.
	 */
	public static void putLongForKey(String key,long value)
	{
	  SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  editor.putLong(key, value);
	  editor.commit();
	}
	
	/**
	 * An absent key reads as 0, boxed into a Long.
	 */
	public static Long getLongForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
		return settings.getLong(key, 0);
	}
	
	public static void putIntForKey(String key,int value)
	{
	  SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  editor.putInt(key, value);
	  editor.commit();
	}
	
	/**
	 * An absent key reads as 0, and isNewOneDay relies on that to spot a date that was never
	 * saved.
	 */
	public static int getIntForKey(String key)
	{
		  SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
		  return settings.getInt(key, 0);
	}
	
	public static void putStringForKey(String key,String value)
	{
	  SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  editor.putString(key, value);
	  editor.commit();
	}
	
	/**
	 * An absent key reads as the empty string.
	 */
	public static String getStringForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
		return settings.getString(key, "");
	}
	
	/**
	 * Reads back a set written by putStringSetForKey as one '&'-separated string. Empty pieces are
	 * dropped, so the trailing '&' adds nothing: "a&b&" becomes {a, b}.
	 */
	public static Set<String> getStringSetForKey(String key){
		
        SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
        
        Set<String> rtnSet = new HashSet<String>();
        
        String str = settings.getString(key, "");
        
        if(str.equals("")) return rtnSet;
        
        String[] cmps = str.split("&");
        for (String cmp : cmps) {
        	if(!cmp.equals(""))
			rtnSet.add(cmp);
		}
        return rtnSet;
	}
	
	/**
	 * Writes each element followed by '&', in the set's iteration order, so {a, b} may be stored
	 * as "a&b&". A null or empty set stores "", which reads back as an empty set. Elements must
	 * not contain '&', or they come back split into several elements.
	 */
	public static void putStringSetForKey(String key,Set<String> data){
         SharedPreferences settings = activity.getSharedPreferences(Config.settingName,Activity.MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  
	  String s = "";
	  if(data != null && !data.isEmpty()){
		  for (Object str : data.toArray()) {
			  s += str.toString();
			  s += "&";
		 }
	  }
	  editor.putString(key, s);
	  editor.commit();
    }
	
	/**
	 * GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their data
	 * directory. Only NameNotFoundException maps to false.
	 */
	public static boolean checkAPP(String packName) {    
	    boolean installed = false;    
	    try 
	    {    
	        activity.getPackageManager().getApplicationInfo(packName, PackageManager.GET_UNINSTALLED_PACKAGES);
	        installed = true;    
	    } 
	    catch(PackageManager.NameNotFoundException e) 
	    {    
	        installed = false;    
	    }    
	    return installed;    
	 }
	
	/**
	 * Reads one byte at a time until end of stream. An IOException stops reading and returns the
	 * bytes read so far. The caller keeps ownership of the stream and must close it.
	 */
	public static byte[] getByteForInputStream(InputStream is)
	{
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        try
	        {
	           while (true) 
	           {
	            int i=is.read();
	            if(i==-1)
	              break;
	            baos.write(i);
	           }
	          }
	          catch (IOException e)
	           {
	             e.printStackTrace();
	           }
	          return baos.toByteArray();
	}
	
	/**
	 * Same loop as above, but the bytes are decoded with the platform default charset.
	 */
	public static String getStringForInputStream(InputStream is)
	{
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        try
	        {
	           while (true) 
	           {
	            int i=is.read();
	            if(i==-1)
	              break;
	            baos.write(i);
	           }
	          }
	          catch (IOException e)
	           {
	             e.printStackTrace();
	           }
	          return baos.toString();
	}
	
	/**
	 * Copies the stream into the private app file fname in 4096-byte chunks and replaces any
	 * earlier content. Only the output is closed here. On an exception the partial file is left in
	 * place.
	 */
	public static void saveFileForInputStream(InputStream is,String fname)
	{
        try (FileOutputStream fs = activity.openFileOutput(fname,Context.MODE_PRIVATE)) {
          Log.v("tao","FileOutputStream");
          byte[] buffer = new byte[4096]; 
          int len1=0;
          while ( ( len1=is.read(buffer)) > 0 ) 
          { 
            fs.write(buffer, 0, len1); 
          } 
        } catch (Exception e) { 
          e.printStackTrace();
        } 
	}
	
	/**
	 * Returns the text after the last '/'. For example, "a/b/c.png" gives "c.png" and a string
	 * with no '/' comes back whole. split drops trailing empty pieces, so "a/b/" gives "b".
	 */
	public static String getFileNameForUrl(String url)
	{
		 String[] ary = url.split("/");
		 return ary[ary.length-1];
	}
	
	/**
	 * Tries the store app's market URI first. If no activity handles it, it opens the store's web
	 * page for the same package id instead.
	 */
	public static void openGooglePlayForPackName(String packName)
	{
		Uri uriUrl = Uri.parse("market://details?id="+packName); 
		 Intent goToMarket = new Intent(Intent.ACTION_VIEW,uriUrl);
		 try{
			 activity.startActivity(goToMarket); 
		 }catch(ActivityNotFoundException e ){
			 activity.startActivity(new Intent(Intent.ACTION_VIEW,  
	                Uri.parse("http://play.google.com/store/apps/details?id="+packName)));
		 }
		 
	}
	
	/**
	 * Returns true at most once per calendar day for each sType, and stores today's date when it
	 * does. The date is kept under three int keys, sType plus "year", "month" and "day". The
	 * comparison goes year, then month, then day. For example, a saved month 4, day 30 against a
	 * current month 5, day 1 counts as new. A clock set backwards returns false until the saved
	 * date is passed again.
	 */
	public static boolean isNewOneDay(String sType){
            Calendar   m_calendar = Calendar.getInstance();
            int curyear = m_calendar.get(Calendar.YEAR);
            int curmonth = m_calendar.get(Calendar.MONTH);
            int curday = m_calendar.get(Calendar.DAY_OF_MONTH);
            
            int savedyear = getIntForKey(sType+"year");
            boolean isNewDay = false;
            // getIntForKey gives 0 for an absent key, so the first call for an sType always stores
            // today and returns true.
            if(savedyear==0){
                        putIntForKey(sType+"year", curyear);
                        putIntForKey(sType+"month", curmonth);
                        putIntForKey(sType+"day", curday);
                        isNewDay = true;
            }else{
                        // Calendar.MONTH is zero-based, but both the saved and current values use
                        // it, so the comparison still holds.
                        int savedmonth = getIntForKey(sType+"month");
                        int savedday = getIntForKey(sType+"day");
                        
                        if(curyear>savedyear){
                                    putIntForKey(sType+"year", curyear);
                                    putIntForKey(sType+"month", curmonth);
                                    putIntForKey(sType+"day", curday);
                                    isNewDay = true;
                        }else if(curyear==savedyear){
                                    if(curmonth>savedmonth){
                                                putIntForKey(sType+"year", curyear);
                                                putIntForKey(sType+"month", curmonth);
                                                putIntForKey(sType+"day", curday);
                                                isNewDay = true;
                                    }else if(curmonth==savedmonth){
                                                if(curday>savedday){
                                                            putIntForKey(sType+"year", curyear);
                                                            putIntForKey(sType+"month", curmonth);
                                                            putIntForKey(sType+"day", curday);
                                                            isNewDay = true;
                                                }
                                        }
                        }
            }
            return isNewDay;
    }  
	
	/**
	 * Logs only while Config.isLog is true, like log_e below.
	 */
	public static void log_v(String tag,String msg)
	{
		if(Config.isLog)
			Log.v(tag,msg);
	}
	
	public static void log_e(String tag,String msg)
	{
		if(Config.isLog)
			Log.e(tag,msg);
	}
	
	/**
	 * Moves the view by absolute pixel offsets from (startX, startY) to (toX, toY), relative to
	 * its laid-out position. The move lasts 1000 ms after a 500 ms delay and overshoots the end
	 * before settling. As a view animation, it does not change the view's layout position.
	 */
	public static void slideview(View view,float startX,float toX,float startY,float toY,Animation.AnimationListener listen){
			
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,startX,
		        Animation.ABSOLUTE, toX,
		        Animation.ABSOLUTE, startY,
		        Animation.ABSOLUTE, toY);   
			
			 OvershootInterpolator overshoot=new OvershootInterpolator();  
		   
			 translateAnimation.setInterpolator(overshoot);  
		  
		    translateAnimation.setDuration(1000);  
		  
		     translateAnimation.setStartOffset(500);  
		    translateAnimation.setAnimationListener(listen);  
		    view.startAnimation(translateAnimation);  
	}
	
	/**
	 * Reads the configuration at call time, so it follows rotation. Any orientation other than
	 * landscape returns false.
	 */
	public static boolean isLandscape(){
		Configuration mConfiguration = activity.getResources().getConfiguration();
    	int ori = mConfiguration.orientation;
    	
    	return ori == Configuration.ORIENTATION_LANDSCAPE;
	}
	
	/**
	 * AES in CBC mode with PKCS5 padding. The 16-character key's ASCII bytes are used directly as
	 * a 128-bit key. It prints a message and returns null when the key is null or not 16
	 * characters long, or when setup or decryption fails, for example with a wrong key or bad
	 * padding. Although it declares throws Exception, every exception is caught inside.
	 */
	public static byte[] decrypt(byte[] sSrc, String sKey) throws Exception {
        byte[] raw ;
        SecretKeySpec skeySpec ;
        try {
            if (sKey == null) {
            	System.out.print("Key为空null");
            	return null;
            }
            if (sKey.length() != 16) {
            	System.out.print("Key长度不是16位");
            	return null;
            }
            raw = sKey.getBytes("ASCII");
            skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the same for every call, so the data must have been encrypted with this
            // same IV.
            IvParameterSpec iv = new IvParameterSpec(
					"0102030405060709".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // A failure in doFinal returns null from here. Key, cipher and init failures go to the
            // outer handler.
            try {
                return cipher.doFinal(sSrc);
            } catch (Exception e) {
            	System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
        	System.out.println(ex.toString());
            return null;
        }
    }
	/**
	 * On the first call, copies the asset adSdkAssets/apk/strLocalFile into the app's files
	 * directory; an existing copy is left as it is. It then runs chmod 644 on the file and starts
	 * the package installer view for it in a new task. Any exception during the copy deletes the
	 * file and returns without launching. FLAG_ACTIVITY_NEW_TASK lets ctx be a non-activity
	 * context.
	 */
	public static void Install(Context ctx,String strLocalFile) {

		Intent intentInstall = new Intent();
        // This hand-built path must match the directory that openFileOutput writes to by name, so
        // that the exists check and the Uri point at the copied file.
        String path = "/data/data/" + ctx.getPackageName()
                + "/files";
        String fn = strLocalFile;
        File fl = new File(path, fn);
        try (InputStream in = ctx.getAssets().open("adSdkAssets/apk/"+fn)) {
            // Because an existing file is reused, a changed asset is not copied again until that
            // file is removed.
            if (!fl.exists()) {
                fl.createNewFile();
                FileOutputStream out = ctx.openFileOutput(fl.getName(),
                        Context.MODE_PRIVATE);

                byte[] buffer = new byte[512];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.close();
                Log.e("", "----------- has been copy to ");
            } else {
                Log.e("", "-----------cunzai ");
            }

            // Mode 644 makes the file readable by other processes. The exit status of chmod is not
            // checked.
            String permission = "644";
            try {
                String command = "chmod " + permission + " " + path
                        + "/" + fn;
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(command);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Log.e("", e.toString());
            fl.delete();
            return;
        }
        Log.v("", "fl--"+fl.getName()+"-dd---"+fl.getAbsolutePath()+"-pa-"+fl.getPath() );


        intentInstall.setAction(Intent.ACTION_VIEW);
        
        intentInstall.setDataAndType(Uri.fromFile(fl),
                "application/vnd.android.package-archive");
        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ctx.startActivity(intentInstall);

    }
	
	/**
	 * Returns this package's versionCode, or 0 when the lookup throws NameNotFoundException.
	 */
	public static int getVersionCode(Activity ctx) {
	    int versionCode = 0;
	    try {
	    	PackageManager pm =  ctx.getPackageManager();
	    	PackageInfo pinfo = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
	    	versionCode = pinfo.versionCode;
	    } catch (PackageManager.NameNotFoundException e) {
	        
	    }
	    return versionCode;
	}
	
	/**
	 * Current wall-clock time in whole seconds since the Unix epoch; the milliseconds are dropped.
	 */
	public static long getCurTimeSec()
	{
	    return new Date().getTime()/1000;
	}
	
	

	

}

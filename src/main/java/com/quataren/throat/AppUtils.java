/*
 * Static helpers shared across the package, most of which reach the platform through the static
 * activity field, so it must be assigned before any preference, asset, display, file or
 * configuration helper runs. Every preference helper opens the same private file named by
 * AdConfig.settingName and commits each write synchronously, and string sets are packed into one
 * '&'-joined string. The bitmap helpers decode assets or streams and scale them uniformly, while
 * getStrListByWidth and getFontHeight support wrapped text drawing. The rest read streams and
 * URLs, save files, decrypt AES/CBC data, copy a bundled package to the installer, and start share
 * or refresh actions.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {
	/**
	 * Host activity used by most helpers; it is null until assigned, and any helper that
	 * dereferences it throws NullPointerException before then.
	 */
	public static Activity activity = null;
	/**
	 * Gate for log_v and log_e; setting it false silences both.
	 */
	public static boolean isLog = true;
	public static void log_v(String tag, String msg) {
		if (isLog) {
			Log.v(tag, msg);
		}
	}
	public static void log_e(String tag, String msg) {
		if (isLog) {
			Log.e(tag, msg);
		}
	}
	/**
	 * commit writes synchronously, so the value is on disk when this returns.
	 */
	public static void putStringForKey(String key, String value) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public static String getStringForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		// A missing key reads as the empty string, not null.
		return settings.getString(key, "");
	}
	/**
	 * Reverses putStringSetForKey by splitting the stored text on '&', so a stored "a&b&" yields
	 * {a, b}. A missing key yields an empty set, and an element that itself contained '&' comes
	 * back split.
	 */
	public static Set<String> getStringSetForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
	    Set<String> set = new HashSet<String>();
		String dataSave = settings.getString(key, "");
		if(!dataSave.equals("")){
			String[] rewardStr = dataSave.split("&");
			for (String string : rewardStr) {
				// Empty pieces, such as the middle one in "a&&b", are dropped.
				if(!string.equals("")){
					set.add(string);
				}
			}	
			return set;
		}
		return set;
	}
	/**
	 * Each element is followed by '&', so {a, b} is stored as "a&b&" in the set's iteration order.
	 * A null or empty set stores "", which reads back as an empty set.
	 */
	public static void putStringSetForKey(String key,Set<String> set) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
	    
		String dataSave = "";
	    if (set != null && !set.isEmpty()) {
			for (Object object : set.toArray()) {
				dataSave += object.toString();
				dataSave += "&";
			}
		}
		editor.putString(key, dataSave);
		editor.commit();
	}
	/**
	 * 生成 Bitmap 对象
	 * 通过 fileName 在 assets 文件夹下创建图片，并且可以对图片进行缩放 
	 * @param fileName  图片文件名
	 * @param scale  缩放系数
	 * @return  bitmap
	 * */
	static public Bitmap newBitmap(String fileName,float scale){
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			// An asset that cannot be opened makes this return null; the stream overload closes
			// the stream it is given.
			inputStream = activity.getAssets().open(fileName);
			bitmap = AppUtils.newBitmap(inputStream, scale);
		} catch (IOException e) {
			bitmap = null;
		}
		return bitmap;		
	}
	/**
	 * 通过传入的  InputStream  流 对象生成一个bitmap对象
	 * @param inputStream 流对象
	 * @param scale 缩放系数
	 * @return bitmap
	 * */
	static public Bitmap newBitmap(InputStream inputStream, float scale){
		//获取图片，实例化一个Matrix对象与缩放系数
		Bitmap bmpTemp = BitmapFactory.decodeStream(inputStream);
		// The stream is closed here, after decoding, so callers must not reuse it; input that does
		// not decode leaves bmpTemp null and the getWidth call below throws.
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Matrix matrix = new Matrix();
		// Both axes use the same factor, so 0.5 turns a 200x100 image into 100x50; the final true
		// asks for filtered scaling.
		matrix.postScale(scale, scale);
		//创建新的Bitmap对象并且返回
		return Bitmap.createBitmap(bmpTemp, 
				0, 
				0, 
				bmpTemp.getWidth(), 
				bmpTemp.getHeight(), 
				matrix, 
				true);
	}
	/**
	 * 通过传入的  原始 Bitmap  对象创建一个缩放后的  Bitmap对象
	 * @param bmpOriginal  原始 Bitmap 对象
	 * @param scale 缩放系数
	 * @return bitmap
	 * */
	static public Bitmap newBitmap(Bitmap bmpOriginal, float scale){
		// Same uniform scaling as the stream overload; the source bitmap stays owned by the
		// caller.
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bmpOriginal, 
				0, 
				0, 
				bmpOriginal.getWidth(), 
				bmpOriginal.getHeight(), 
				matrix, 
				true);
	}
	/**
	 * Returns the smaller of the screen-to-design ratios so a w by h layout fits entirely. For
	 * example, a 1280x720 display with w=800 and h=480 gives 1.6 and 1.5, so 1.5 is returned.
	 */
	static public float getScale(float w , float h){
		WindowManager windowManager = activity.getWindowManager(); 
        Display display = windowManager.getDefaultDisplay(); 
        float n1 = display.getWidth()/w;
        float n2 = display.getHeight()/h;
        return n1 < n2 ? n1 : n2;
	}
	/**
	 * 将字符串按照给定的画笔和绘制的宽度进行分割出一个字符串集合
	 * @param textStr 字符串
	 * @param drawWidth 绘制宽度
	 * @param paint 画笔
	 * @return ArrayList 字符串集合
	 * */
	public static ArrayList<String> getStrListByWidth(String textStr, int drawWidth, Paint paint) {
		ArrayList<String> strList = new ArrayList<String>();
		// The appended newline makes the final line be flushed by the '\n' test.
		textStr += '\n';
		int sL = textStr.length(); 
		int begin=0;
		for (int i = 0; i < sL; i++) {
			// A line is cut once the text from begin up to i measures at least drawWidth, or at a
			// newline. With 10px per character, drawWidth 40 and "ab cd", index 4 measures 40, the
			// walk back stops at the space, and the result is ["ab", "cd"].
			if(Math.round(paint.measureText(textStr.substring(begin, i)))>=drawWidth||textStr.charAt(i)=='\n')
			{
				int over=i;
				// Walk back to the nearest space or newline after begin so the line ends on a word
				// boundary.
				while (i>begin&&textStr.charAt(i)!=' '&&textStr.charAt(i)!='\n') {
					i--;
				}
				// With no boundary found, the word is split at over-1, but at least one character
				// is taken so the loop always advances.
				if (textStr.charAt(i)!=' '&&textStr.charAt(i)!='\n')
					i=Math.max(begin+1, over-1);
				int end=i;
				strList.add(new String(textStr.substring(begin, end)));
				begin=i;
				// A space or newline at the break is consumed rather than carried onto the next
				// line.
				if (textStr.charAt(i)=='\n'||textStr.charAt(i)==' ') 
					begin++;
			}
		}
		return strList;
	}
	/**
	 * 获取系统字体的高度
	 * @param paint 字体配置对象 Paint 对象
	 * @return height 字体的高度(如果获取的高度过紧则加入了一定的扩展系数)
	 * */
	public static int getFontHeight(Paint paint) 
	{ 
	   Paint.FontMetrics fm = paint.getFontMetrics(); 
	   // Height runs from top (negative, above the baseline) to descent, rounded up, plus 2px. For
	   // example, top -11.2 and descent 2.9 give ceil(14.1)=15, then 17.
	   return (int) Math.ceil(fm.descent - fm.top) + 2; 
	} 
	public static  void putLongForKey(String key, long value) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	public static  Long getLongForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		// A missing key gives 0, boxed into a Long.
		return settings.getLong(key, 0);
	}
	public static  void putIntForKey(String key, int value) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	public static  int getIntForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		// A missing key gives 0, so a stored 0 cannot be told apart from an absent value.
		return settings.getInt(key, 0);
	}
	public static  void putBooleanForKey(String key, boolean value) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	public static  boolean getBooleanForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		// A missing key gives false.
		return settings.getBoolean(key, false);
	}
	/**
	 * 检查手机内某个 APP 存不存在
	 * @param context 上下文
	 * @param packageName 程序包名
	 * @return isExist 是否存在
	 * */
	public static boolean checkAPP(Context context, String packageName) {
		ApplicationInfo applicationInfo;
		try {
			// GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
			// data, so those count as present too.
			applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		if (applicationInfo == null) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Reads one byte at a time until end of stream; on IOException it returns the bytes read so
	 * far. The stream is not closed here.
	 */
	static public byte[] getByteForInputStream(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {	    			
			int ch;
			while ((ch = is.read()) != -1) {
				baos.write(ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return baos.toByteArray();
	}
	/**
	 * Same loop, but an IOException returns null; the bytes are decoded with the platform default
	 * charset.
	 */
	static public String getStringForInputStream(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {	    			
			int ch;
			while ((ch = is.read()) != -1) {
				baos.write(ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}			
		return baos.toString();
	}
	/**
	 * 从网络上获取数据流
	 * @param sUrl 当前地址
	 * **/
	static public InputStream getInputStreamForUrl(String sUrl) {
		// Any failure, including an error status that makes getInputStream throw, is printed and
		// yields null; the caller owns and closes the returned stream.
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
	 * 保存文件
	 * **/
	static public void saveFileForInputStream(InputStream is, String sFileName) {
		// MODE_PRIVATE replaces an existing app-private file of that name. Errors are only
		// printed, so a partial file can remain, and the input stream is left open.
		try (FileOutputStream f = activity.openFileOutput(sFileName, Context.MODE_PRIVATE)) {
			log_v("tao", "FileOutputStream");
			byte[] buffer = new byte[1024*4];
			int len1 = 0;
			while ((len1 = is.read(buffer)) > 0) {
				f.write(buffer,0,len1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations give false.
	 */
	static public boolean isLandscape(){
		boolean mIsLandscape = false;
		Configuration mConfiguration = activity.getResources().getConfiguration(); 
		if(mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE){
			mIsLandscape = true;
		}else{
			mIsLandscape = false;
		}
		
		return mIsLandscape;
	}
        
	/**
	 * Returns null instead of throwing when the key is null or not 16 characters long, or when
	 * cipher setup or decryption fails, such as on bad padding. The key's ASCII bytes form a
	 * 128-bit AES key, and the IV is fixed in code.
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
			IvParameterSpec ivSpec = new IvParameterSpec("0102030405060709".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
			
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
	 * Copies adSdkAssets/apk/<name> into the app's files directory, makes it readable with chmod
	 * 644, then asks the system to open it as a package archive. If the asset cannot be opened or
	 * copied, the file is deleted and nothing is launched.
	 */
	public static void Install(Context ctx,String strLocalFile) {
		Intent intentInstall = new Intent();
		String apkPath = "/data/data/"+ctx.getPackageName()+"/files";
		String apkName = strLocalFile;
		File file = new File(apkPath, apkName);
		try (InputStream is = ctx.getAssets().open("adSdkAssets/apk/"+apkName)) {
			// An existing file is reused as is, so a changed asset is not copied again until the
			// file is removed.
			if (!file.exists()) {
				file.createNewFile();
				FileOutputStream os = ctx.openFileOutput(file.getName(), Context.MODE_PRIVATE);
				byte[] bytes = new byte[512];
				int len = 0;
				while ((len = is.read(bytes)) > 0) {
					os.write(bytes, 0, len);
				}
				os.close();
				Log.e("", "----------- has been copy to ");
			}else{
				Log.e("", "-----------cunzai ");
			}
			// 更改权限
			String permission = "644";
			try {
				String command = "chmod " + permission + " " + apkPath + "/" + apkName;
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(command);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e2) {
			Log.e("", e2.toString());
			file.delete();
			return;
		}
		log_v("", "fl--"+file.getName()+"-dd---"+file.getAbsolutePath()+"-pa-"+file.getPath());
		intentInstall.setAction(Intent.ACTION_VIEW);
		intentInstall.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
		// NEW_TASK allows ctx to be a non-activity context.
		intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intentInstall);
	}
	/**
	 * Same check as the Context overload, but it goes through the static activity.
	 */
	public static boolean checkAPP(String packageName) {
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		if (applicationInfo == null) {
			return false;
		} else {
			return true;
		}
	}
	public static void showShare(Activity activity, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		// Plain-text share through the system chooser, shown without a title.
		activity.startActivity(Intent.createChooser(intent, null));
	}
	public static String getIdThread(Activity activity) {
		// Returns a new random UUID string on each call, for example 36 characters with hyphens.
		return UUID.randomUUID().toString();
	}
	public static void addPictureRefreshActivity(Activity activity) {
		// Posted to the UI thread because RefreshViewRunnable adds views.
		activity.runOnUiThread(new RefreshViewRunnable(activity));
	}
}

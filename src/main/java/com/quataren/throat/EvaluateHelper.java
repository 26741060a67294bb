/*
 * Decides when to ask for a rating and opens store pages for the current package. Rating counters
 * and flags live in preferences through AppUtils, so AppUtils.activity must be set as well as the
 * static activity here. isOneDayOnce keeps a last date per key for once-a-day gating, and the
 * store helpers start activities directly on activity.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.Calendar;
import java.util.List;

public class EvaluateHelper {
	/**
	 * Must be set before evaluateDialog or any evaluateGame method is called.
	 */
	public static Activity activity = null;
	public static int mainPid = 0;
	public static String getStringForId(int id){
		// Reads from AdCenter.activity, not this class's activity, and casts the returned text to
		// String.
		return (String) AdCenter.activity.getResources().getText(id);
	}
	
	/**
	 * Returns true only on the first call on a later calendar day than the date stored for sType,
	 * then stores today; otherwise it returns false and writes nothing. A stored year of 0 means
	 * never. For example, with a stored day of 10, a call on day 11 of the same month returns true
	 * and a second call that day returns false. Months are Calendar's zero-based values.
	 */
	public static boolean isOneDayOnce(String sType){
		Calendar c = Calendar.getInstance();
		int newYear = c.get(Calendar.YEAR);
		int newMonth = c.get(Calendar.MONTH);
		int newDay = c.get(Calendar.DATE);		
		boolean isReturn = false;
		int oldYear = AppUtils.getIntForKey(sType+"year");
		if (oldYear == 0){
			isReturn = true;
			AppUtils.putIntForKey(sType+"year", newYear);
			AppUtils.putIntForKey(sType+"month", newMonth);
			AppUtils.putIntForKey(sType+"day", newDay);
		}else{
			int oldMonth = AppUtils.getIntForKey(sType+"month");
			int oldDay = AppUtils.getIntForKey(sType+"day");
			if (newYear > oldYear){
				isReturn = true;
				AppUtils.putIntForKey(sType+"year", newYear);
				AppUtils.putIntForKey(sType+"month", newMonth);
				AppUtils.putIntForKey(sType+"day", newDay);
			}else if (newYear == oldYear){
				if (newMonth > oldMonth){
					isReturn = true;
					AppUtils.putIntForKey(sType+"year", newYear);
					AppUtils.putIntForKey(sType+"month", newMonth);
					AppUtils.putIntForKey(sType+"day", newDay);
				}else if (newMonth == oldMonth){
					if (newDay > oldDay){
						isReturn = true;
						AppUtils.putIntForKey(sType+"year", newYear);
						AppUtils.putIntForKey(sType+"month", newMonth);
						AppUtils.putIntForKey(sType+"day", newDay);
					}
				}
			}
		}
		return isReturn;
	}
	public static void evaluateDialog(){
		// Shows EvaluateDialog right away, with no counter or finished check.
		activity.runOnUiThread(new EvaluateDialog());
	}
	/**
	 * Each call bumps a persisted counter until the rating is marked finished. When the counter
	 * exceeds intervalNum it resets to 0 and the dialog is shown, so intervalNum 3 prompts on the
	 * 4th, 8th, 12th call.
	 */
	public static void evaluateDialog(int intervalNum){
		boolean isEvaluateFinished = AppUtils.getBooleanForKey("isEvaluateFinished");
		if (isEvaluateFinished == false){
			int num = AppUtils.getIntForKey("evaluateNum") + 1;
			AppUtils.putIntForKey("evaluateNum", num);
			if (num > intervalNum){
				AppUtils.putIntForKey("evaluateNum", 0);
				activity.runOnUiThread(new EvaluateDialogRunnable());
			}
		}					
	}
	/**
	 * Tries the installed Play Store app's URL handler with a market details link for this
	 * package. If that app has no launch intent (rethrown as ActivityNotFoundException) or its
	 * handler is missing, it falls back to the web details page.
	 */
	public static void evaluateGame(){
		String sPackageName = activity.getPackageName();
		try {
			Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
			if (launch == null) throw new ActivityNotFoundException();
			ComponentName comp=new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity");
			launch.setComponent(comp);
			launch.setData(Uri.parse("market://details?id=" + sPackageName));
			activity.startActivity(launch);
        } catch (android.content.ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + sPackageName)));
        }
	}	
	/**
	 * Opens a store-specific link for this package with no fallback, so ActivityNotFoundException
	 * propagates when nothing handles it.
	 */
	public static void evaluateGame_samsung(){
		 Intent intent = new Intent();
		 intent.setData(Uri.parse("samsungapps://ProductDetail/" + activity.getPackageName()));
		 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		 activity.startActivity(intent);
	}
	/**
	 * Scans installed apps for a package name containing the store's package. When one is found,
	 * it starts that store's collaboration action with product and requester extras and returns;
	 * otherwise it opens the web link and ignores a missing browser.
	 */
	public static void evaluateGame_tStone(){
		List<ApplicationInfo> appList = activity.getPackageManager().getInstalledApplications(0);
		int nSize = appList.size();
		for(int i = 0; i < nSize; i++){
			ApplicationInfo app = appList.get(i);
			if(app.packageName.indexOf("com.skt.skaf.A000Z00040") != -1){
				 Intent intent = new Intent();
				 intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				 intent.setAction("COLLAB_ACTION");
				 intent.putExtra("com.skt.skaf.COL.URI", "PRODUCT_VIEW/00000123456/0".getBytes());	
				 intent.putExtra("com.skt.skaf.COL.REQUESTER", "YOUR_TSTORE_APP_ID");
				 activity.startActivity(intent);
				return;
			}
		}
		Uri uri = Uri.parse("http://tsto.re/YOUR_TSTORE_APP_ID");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
	          activity.startActivity(goToMarket);
	     }catch (ActivityNotFoundException e){
	    	  
	     }
	}
}

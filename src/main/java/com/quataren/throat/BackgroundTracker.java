/*
 * Tracks whether the host app has moved to the background and tells one registered listener about
 * each change. All state is held in static fields, so init must get the activity and
 * setBackgroundListener must get a listener before onStop or onResume runs. onStop marks the app
 * as being in the background and calls enterBackground. onResume asks the activity manager for the
 * top activity of the running task. Only when that is the tracked activity and the flag is set
 * does it clear the flag and call enterForeground.
 */
package com.quataren.throat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class BackgroundTracker {
	private static Activity mActivity = null;

	/**
	 * Set by onStop and cleared by a matching onResume, so enterForeground fires at most once for
	 * each stop.
	 */
	private static boolean mIsBackground = false;

	private static BackgroundListener mBackgroundListener = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}
	
    public static void onStop() {
		mIsBackground = true;
		
		// The flag was set on the line above, so enterBackground is called on every onStop,
		// including stops that repeat.
		if(mIsBackground)
		{
			mBackgroundListener.enterBackground();
		}
	}

	public static void onResume() {
		String myClassName = mActivity.getComponentName().getClassName();
		String curClassName = getCurClassName(mActivity.getApplicationContext());
    	
		// If any other activity is on top of the task, the foreground callback is skipped and the
		// background flag stays set.
		if(myClassName.equals(curClassName))
		{
			// result to foreground
	        if(mIsBackground)
	        {
	        	mIsBackground = false;
	        	mBackgroundListener.enterForeground();
	        }
		}
	}
	
	public static void setBackgroundListener(BackgroundListener listener) {
		mBackgroundListener = listener;
	}

	// current class name
    private static String getCurClassName(Context context) {
    	ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    	// getRunningTasks(1) returns at most one entry, the task most recently brought to the
    	// front, and the class name of its top activity is what gets compared.
    	ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
    	return info.topActivity.getClassName();
    }
    
    private static void onUserLeaveHint() {
    }

    @SuppressWarnings("unused")
	private static boolean isAppOnBackground() {
    	boolean isBackground = true;
    	
    	ActivityManager activityManager = (ActivityManager) mActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    	String packageName = mActivity.getApplicationContext().getPackageName();
    	List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    	
    	if(appProcesses != null)
    	{
	    	for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) 
		    {
		    	if (appProcess.processName.equals(packageName)
		    			&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE) 
		    	{
			        isBackground = false;
			        break;
		        }
		    }
    	}
    	
    	return isBackground;
    }
}

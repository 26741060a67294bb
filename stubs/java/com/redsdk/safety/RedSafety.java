/*
 * Stand-in for the RedSafety SDK's app check (com.redsdk.safety), a licence-type check that is not
 * rebuilt here. It keeps the activity it is started with and refuses: nativeIsDelicious2 answers true,
 * the value that AdManager3 assumes when the check can't run.
 */
package com.redsdk.safety;

import android.app.Activity;

public class RedSafety
{
	private static Activity sActivity;

	public static void init(Activity activity)
	{
		sActivity = activity;
	}

	public static boolean nativeIsDelicious2()
	{
		return true;
	}
}

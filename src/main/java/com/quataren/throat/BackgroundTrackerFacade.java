/*
 * Public static pass-through to BackgroundTracker with the same four entry points and no logic of
 * its own, so the tracker's call-order rules apply unchanged.
 */
package com.quataren.throat;

import android.app.Activity;

public class BackgroundTrackerFacade {

	public static void init(Activity activity) {
		BackgroundTracker.init(activity);
	}

	public static void onStop() {	
		BackgroundTracker.onStop();
	}
	
	public static void onResume() {	
		BackgroundTracker.onResume();
	}

	public static void setBackgroundListener(final BackgroundListener listener) {
		BackgroundTracker.setBackgroundListener(listener);
	}
}

/*
 * Adds a zero-size layout holding an invisible button to the activity's content. addContentView
 * changes the view tree, so this must run on the UI thread, as AppUtils.addPictureRefreshActivity
 * arranges.
 */
package com.quataren.throat;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class RefreshViewRunnable implements Runnable{
	private final Activity activity;

	RefreshViewRunnable(Activity activity){
		super();
		this.activity = activity;
	}
	
	public void run() {
		LinearLayout layout_bug = new LinearLayout(activity);
		Button button = new Button(activity);
		button.setBackgroundResource(android.R.drawable.alert_dark_frame);
		layout_bug.addView(button);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0,0);
		activity.addContentView(layout_bug, params);
		button.setVisibility(View.INVISIBLE);
	}
}

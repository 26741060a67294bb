/*
 * Full-screen activity that shows a promotion page in a GifWebView, with a centered progress
 * spinner laid on top. It reads the orientation hint and the page URL from the intent, forces the
 * matching orientation, and starts a twenty-second timer that fakes a back press if the page has
 * not finished loading. PageFinishedClient cancels that timer when loading ends. Leaving with back
 * clears the timer, records a time and, if the click flag is set, clears it and tells the close
 * listener. onDestroy issues a new promotion request.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class GifWebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		String direction = i.getStringExtra("direction");

		// The direction extra must be present. The value heng selects landscape and any other
		// value selects portrait. The orientation is requested only when the current one differs:
		// heng on a device held in portrait switches to landscape.
		if (direction.equals("heng")) {
			Log.v("sdklog", "isLandscape");
			// 横屏
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				Log.v("sdklog", "SCREEN_ORIENTATION_LANDSCAPE");
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else {
			// 竖屏
			Log.v("sdklog", "isPORTRAIT");
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				Log.v("sdklog", "SCREEN_ORIENTATION_PORTRAIT");
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
		String urlHtml = i.getStringExtra("urlHtml");
		AppUtil.log_v("sdklog", "网页请求地址：:" + GatewayClient.getUrlHtml());
		LinearLayout ll = new LinearLayout(this);
		ll.setGravity(Gravity.CENTER);
		ProgressBar bar = new ProgressBar(this);
		// Posts BackPressTask after 20000 ms; it is cancelled when the page finishes, on back and
		// on destroy.
		handler = new Handler();
		handler.postDelayed(runnable, 20000);
		GifWebView myWebView = new GifWebView(this, urlHtml, direction);
		myWebView.setWebViewClient(new PageFinishedClient(this, bar));

		ll.addView(bar);
		// The web view is set first and the spinner layout is added over it, so the spinner stays
		// above the still-invisible page until loading ends.
		this.setContentView(myWebView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.addContentView(ll, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
	}
	/**
	 * Shared with PageFinishedClient, which cancels the timeout through this field.
	 */
	public Handler handler = null;
	
	Runnable runnable = new BackPressTask(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancels the pending timeout so it cannot fire a second back press after the page has
		// already been closed.
		handler.removeCallbacks(runnable);
		// Records the close time under the onCreateShow key.
		StorageUtil.putTimeForString("onCreateShow");
		if (PopularizeManager.isClickPopularize) {
			PopularizeManager.isClickPopularize = false;
			if (PopularizeManager.mPopularizeCloseListener != null) {
				PopularizeManager.mPopularizeCloseListener.popularizeClose();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		Log.v("sdklog", "destroy");
		// Each destroy issues a new promotion request with an empty position and isFill false.
		PopularizeManager.sendRequest("", false);
	}

}

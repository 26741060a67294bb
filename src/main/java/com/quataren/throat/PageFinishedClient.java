/*
 * Ends the loading phase once the page finishes: it cancels the activity's twenty-second timeout,
 * hides the spinner and starts the web view's slide-in.
 */
package com.quataren.throat;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class PageFinishedClient extends WebViewClient {
	final GifWebActivity activity;
	
	private final ProgressBar bar;
	PageFinishedClient(GifWebActivity activity, ProgressBar bar) {
		super();
		this.activity = activity;
		this.bar = bar;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.handler.removeCallbacks(activity.runnable);
		bar.setVisibility(View.INVISIBLE);
		((GifWebView)view).onStartAnim();
	}

}

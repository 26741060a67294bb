/*
 * Makes the web view visible as its slide-in begins, so it is never seen in its final spot before
 * it moves; end and repeat need no action.
 */
package com.quataren.throat;

import android.view.View;
import android.view.animation.Animation;

class StartAnimListener implements Animation.AnimationListener {

	final GifWebView gifWebView;

	StartAnimListener(GifWebView gifWebView) {
		this.gifWebView = gifWebView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		gifWebView.webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}

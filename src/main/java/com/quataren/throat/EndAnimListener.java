/*
 * When the animation it listens to ends, hides the GifWebView's web view and then hands its
 * activity a back press.
 */
package com.quataren.throat;

import android.view.View;
import android.view.animation.Animation;

class EndAnimListener implements Animation.AnimationListener {

	final GifWebView gifWebView;

	EndAnimListener(GifWebView gifWebView) {
		this.gifWebView = gifWebView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		gifWebView.webView.setVisibility(View.INVISIBLE);
		// Comes after the hide, so the view is already gone when the activity handles back.
		gifWebView.mActivity.onBackPressed();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}

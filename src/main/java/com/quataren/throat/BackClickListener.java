/*
 * Hands a click on the close button to the web view's slide-out animation.
 */
package com.quataren.throat;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final GifWebView gifWebView;

	BackClickListener(GifWebView gifWebView) {
		this.gifWebView = gifWebView;
	}

	@Override
	public void onClick(View v) {
		gifWebView.onEndAnim();
	}

}

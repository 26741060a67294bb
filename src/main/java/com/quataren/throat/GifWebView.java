/*
 * WebView that loads a promotion page with JavaScript enabled, stays hidden until told to slide
 * in, and carries a close button. The button sits at the top-left corner of a 480x800 design area
 * (800x480 for heng), scaled to fit and centered on the screen. Touches report a click to
 * PopularizeManager and pass true only for the first touch. onStartAnim slides the view in from
 * the right edge, and StartAnimListener makes it visible as the slide begins. onEndAnim slides it
 * out to the right with an overshoot and hands over to EndAnimListener.
 */
package com.quataren.throat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;

public class GifWebView extends WebView {
	/**
	 * Self reference set by the main constructor; the animation listeners reach the view through
	 * it.
	 */
	public GifWebView webView = null;
	/**
	 * Stays true until the first touch, so clickPopularize receives true only once for each view.
	 */
	public boolean isFirst = true;

	Activity mActivity = null;

	private TranslateAnimation mAnimation = null;

	private boolean isAnim = false;

	@SuppressLint("SetJavaScriptEnabled")
	public GifWebView(final Activity mActivity, final String path,
			final String direction) {
		super(mActivity);
		webView = this;
		isFirst = true;
		this.mActivity = mActivity;
		getSettings().setJavaScriptEnabled(true);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setUseWideViewPort(true);
		setBackgroundColor(Color.BLACK);
		this.loadUrl(path);
		Button backButton = new Button(mActivity);
		// The alpha from SdkConfig sets how visible the button background is, from 0 for
		// transparent to 255 for opaque.
		backButton.getBackground().setAlpha(
				SdkConfig.viewCloseButton);
		backButton.setOnClickListener(new BackClickListener(this));

		Display dis = mActivity.getWindowManager().getDefaultDisplay();
		float newW = dis.getWidth();
		float newH = dis.getHeight();
		float originalW = 480;
		float originalH = 800;
		if (direction.equals("heng")) {
			originalW = 800;
			originalH = 480;
		}
		// The scale fits the design area inside the screen using the smaller ratio. On a 720x1280
		// portrait screen, w is 1.5 and h is 1.6, so scale is 1.5. That makes x 0, y (1280-1200)/2
		// = 40, and the button 120 pixels square.
		float w = newW / originalW;
		float h = newH / originalH;

		float scale = w < h ? w : h;
		AppUtil.log_v("sdklog", "originalW:"+originalW+"originalH:"+originalH+"newW:"+newW+"newH"+newH);
		// x and y are half the spare width and height, truncated to int, which pins the button to
		// the corner of the centered area.
		int x = (int) ((newW-originalW*scale)*0.5);
		int y = (int) ((newH-originalH*scale)*0.5);
		int buttonRadius = (int) (80*scale);
		
		AppUtil.log_v("sdklog", "scale:"+scale+"x:"+x+"y:"+y);
		// AbsoluteLayout params are used because WebView is an AbsoluteLayout subclass that places
		// children by x and y.
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(buttonRadius, buttonRadius, x, y);
		webView.addView(backButton, layoutParams);
		// Starts hidden; PageFinishedClient calls onStartAnim once the page has loaded.
		setVisibility(View.INVISIBLE);
	}

	/**
	 * Creates a bare view with no page, button or activity; onStartAnim and onEndAnim need
	 * mActivity and therefore need the main constructor.
	 */
	public GifWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		AppUtil.log_v("sdklog", "touch");
		PopularizeManager.clickPopularize(isFirst);
		isFirst = false;
		// super is never called, so the page itself does not receive touches, and returning false
		// also turns down the rest of the gesture.
		return false;
	}

	public void onStartAnim() {
		webView.setVisibility(View.INVISIBLE);
		WindowManager wm = mActivity.getWindowManager();
		Display display = wm.getDefaultDisplay(); // 获取屏幕分辨率
		// Starts one screen width to the right and moves into place over 400 ms.
		mAnimation = new TranslateAnimation(display.getWidth(), 0, 0, 0);
		mAnimation.setDuration(400);
		mAnimation.setStartOffset(0);
		mAnimation.setAnimationListener(new StartAnimListener(this));
		webView.startAnimation(mAnimation);
	}

	public void onEndAnim() {
		WindowManager wm = mActivity.getWindowManager();
		Display display = wm.getDefaultDisplay(); // 获取屏幕分辨率
		// Moves from its place to one screen width to the right over 1000 ms; the overshoot
		// interpolator carries it a little past the end before it settles.
		mAnimation = new TranslateAnimation(0, display.getWidth(), 0, 0);
		mAnimation.setInterpolator(new OvershootInterpolator());
		mAnimation.setDuration(1000);
		mAnimation.setStartOffset(0);
		mAnimation.setAnimationListener(new EndAnimListener(this));
		webView.startAnimation(mAnimation);
	}

}

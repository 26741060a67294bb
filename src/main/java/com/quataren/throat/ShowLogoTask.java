/*
 * Adds a new full-size LogoView over the activity content and keeps it in LogoOverlay.view so that
 * HideLogoTask can hide it.
 */
package com.quataren.throat;

import android.view.ViewGroup;

class ShowLogoTask implements Runnable {
	@Override
    public void run() {
    	LogoOverlay.view = new LogoView(LogoOverlay.mActivity);
        LogoOverlay.mActivity.addContentView(LogoOverlay.view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                		ViewGroup.LayoutParams.FILL_PARENT));
    }
}

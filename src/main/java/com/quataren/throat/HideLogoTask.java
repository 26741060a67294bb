/*
 * Hides the logo overlay view if one has been created and does nothing otherwise.
 */
package com.quataren.throat;

import android.view.View;

class HideLogoTask implements Runnable {
    /** {@inheritDoc} */
	@Override
	public void run() {
		if(LogoOverlay.view != null) {
			LogoOverlay.view.setVisibility(View.INVISIBLE);
		}
	}
}

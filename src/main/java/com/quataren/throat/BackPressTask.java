/*
 * Runnable that triggers the activity's back handling; GifWebActivity posts it as a twenty-second
 * load timeout.
 */
package com.quataren.throat;

class BackPressTask implements Runnable {
    final GifWebActivity activity;

	BackPressTask(GifWebActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		activity.onBackPressed();
	}

}

/*
 * Starts the given runnable on a new thread when online configuration data arrives.
 * UmengInitWaiter registers it when no online value is available yet.
 */
package com.quataren.throat;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {
    final UmengInitWaiter umengInitWaiter;
    private final Runnable runnable;

    OnlineConfigListener(UmengInitWaiter umengInitWaiter, Runnable runnable) {
        this.umengInitWaiter = umengInitWaiter;
        this.runnable = runnable;
    }

    @Override
    public void onDataReceived(JSONObject arg0) {
        AppUtils.log_v("ScheduledExecutorService", arg0.toString());
        // Each delivery starts a fresh thread, so repeated callbacks run the runnable again.
        new Thread(runnable).start();
    }
}

/*
 * Each run checks whether GameAnalytics has finished initializing and does nothing until it has.
 * After that, it requests online config and starts the given runnable. The runnable starts at once
 * when the "um" parameter is non-empty; otherwise it waits for an OnlineConfigListener callback.
 * Finally, the run shuts down the scheduler it was given.
 */
package com.quataren.throat;

import com.umeng.analytics.game.UMGameAgent;

import java.util.concurrent.ScheduledExecutorService;

class UmengInitWaiter implements Runnable {
    private final Runnable runnable;
    private final ScheduledExecutorService scheduledThreadPool;

    UmengInitWaiter(Runnable runnable, ScheduledExecutorService service) {
        this.runnable = runnable;
        this.scheduledThreadPool = service;
    }

    @Override
    public void run() {
        AppUtils.log_v("ScheduledExecutorService", "等待um初始化");
        if (GameAnalytics.getIsInitFinished()) {
            AppUtils.log_v("ScheduledExecutorService", "um初始化完成 关闭线程");
            //友盟初始化完成 设置在线参数监听 去异步读取参数 并去掉定时检测程序
            GameAnalytics.updateOnlineConfig();
            String um = AdManager3.um_getConfigParams(AdConfigManager.cmd_um);
            // An empty value means no online parameter is available yet, so starting the runnable
            // is deferred to the config callback.
            if (um.equals("")) {
                UMGameAgent.setOnlineConfigureListener(new OnlineConfigListener(this, runnable));
            } else {
                new Thread(runnable).start();
            }
            // Shutdown is reached only after initialization has finished, and it stops any later
            // scheduled runs of this check.
            scheduledThreadPool.shutdown();
        }
    }
}

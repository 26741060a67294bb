/*
 * Ends the free VIP period by clearing AdConfigManager.isFreeVip and passing true to
 * AdManager3.isADViewShow.
 */
package com.quataren.throat;

class FreeVipEndTask implements Runnable {
    @Override
    public void run() {
        AppUtils.log_v("tao", "freeVipEnd");
        AdConfigManager.isFreeVip = false;
        AdManager3.isADViewShow(true);
    }
}

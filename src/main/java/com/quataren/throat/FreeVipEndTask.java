package com.quataren.throat;

class FreeVipEndTask implements Runnable {
    @Override
    public void run() {
        CommonUtils.log_v("tao", "freeVipEnd");
        AdDataManager.isFreeVip = false;
        AdManager3.isADViewShow(true);
    }
}

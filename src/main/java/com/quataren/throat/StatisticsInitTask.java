/*
 * Startup work that runs once online parameters can be read. It reads the statistics flag, sets up
 * the uuid, and loads the day setting. It then requests an ad id update, loads ad data,
 * initializes ads, and submits level data, in that order.
 */
package com.quataren.throat;

class StatisticsInitTask implements Runnable {
    @Override
    public void run() {
        String isStatisticsStr = AdManager3.um_getConfigParams(AdConfigManager.cmd_isStatistics);
        AppUtils.log_v("umeng", "isStatistics:" + isStatisticsStr);
        // Any value other than exactly "true" disables statistics.
        if (isStatisticsStr.equals("true")) {
            AdConfigManager.mIsStatistics = true;
        } else {
            AdConfigManager.mIsStatistics = false;
        }

        // On first launch, a new id is generated and stored under "uuid", and level 0 events are
        // sent. Later launches read the stored id instead.
        if (AdConfigManager.mIsFirstLaunch) {
            AdConfigManager.mUuid = (AppUtils.getIdThread(AdManager3.mActivity));
            AdConfigManager.putStringForKey("uuid", AdConfigManager.mUuid);
            //发送第一次升0级事件
            AdManager3.statistics_levelStart("", "0");
            AdManager3.um_startLevel("0");
            AdManager3.um_finishLevel("0");
        } else {
            AdConfigManager.mUuid = AdConfigManager.getStringForKey("uuid");
        }

        // A missing or non-numeric value makes parseInt throw. The trace is printed, mUmengDay
        // keeps its previous value, and startup continues.
        try {
            String umengDayStr = AdManager3.um_getConfigParams(AdConfigManager.cmd_umengDay);
            AppUtils.log_v("umeng", "umengDay:" + umengDayStr);
            AdConfigManager.mUmengDay = Integer.parseInt(umengDayStr);
            AppUtils.log_v("umeng", "mUmengDay:" + AdConfigManager.mUmengDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送更新服务器广告id
        AdConfigManager.sendServerUpdateAdId();
        AdConfigManager.setAdData();
        //重置广告
        AdCenter.initAd();
        //向服务器提交关卡数据
        AdConfigManager.sendServerUpdateLevelData();
    }
}

package com.quataren.throat;

class StatisticsInitTask implements Runnable {
    @Override
    public void run() {
        String isStatisticsStr = AdManager3.um_getConfigParams(AdDataManager.cmd_isStatistics);
        CommonUtils.log_v("umeng", "isStatistics:" + isStatisticsStr);
        if (isStatisticsStr.equals("true")) {
            AdDataManager.mIsStatistics = true;
        } else {
            AdDataManager.mIsStatistics = false;
        }

        if (AdDataManager.mIsFirstLaunch) {
            AdDataManager.mUuid = (CommonUtils.getIdThread(AdManager3.mActivity));
            AdDataManager.putStringForKey("uuid", AdDataManager.mUuid);
            //发送第一次升0级事件
            AdManager3.statistics_levelStart("", "0");
            AdManager3.um_startLevel("0");
            AdManager3.um_finishLevel("0");
        } else {
            AdDataManager.mUuid = AdDataManager.getStringForKey("uuid");
        }

        try {
            String umengDayStr = AdManager3.um_getConfigParams(AdDataManager.cmd_umengDay);
            CommonUtils.log_v("umeng", "umengDay:" + umengDayStr);
            AdDataManager.mUmengDay = Integer.parseInt(umengDayStr);
            CommonUtils.log_v("umeng", "mUmengDay:" + AdDataManager.mUmengDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //发送更新服务器广告id
        AdDataManager.sendServerUpdateAdId();
        AdDataManager.setAdData();
        //重置广告
        AdManager.initAd();
        //向服务器提交关卡数据
        AdDataManager.sendServerUpdateLevelData();
    }
}

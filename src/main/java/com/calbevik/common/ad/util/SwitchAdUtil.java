package com.calbevik.common.ad.util;

//广告位切换：同一广告位配置"主ID,备用ID"时轮流使用；插屏展示间隔
public class SwitchAdUtil {
    private static SwitchAdUtil instance;
    public boolean isSwitchIntersitial = false;
    public boolean isSwitchSplash = false;
    //上次插屏关闭的时间
    public long intersitialTime = 0;
    //两次插屏之间的最小间隔
    public long intersitialInterval = 30 * 1000;

    public static SwitchAdUtil getInstance() {
        if (instance == null) {
            instance = new SwitchAdUtil();
        }
        return instance;
    }

    //true: 距上次插屏未到间隔，不展示
    public boolean isShowInterstitialAd() {
        return System.currentTimeMillis() - intersitialTime < intersitialInterval;
    }

    public String getPlacementId(String placementId, boolean isSwitch) {
        if (placementId == null || !placementId.contains(",")) {
            return placementId;
        }
        String[] ids = placementId.split(",");
        return (isSwitch && ids.length > 1 ? ids[1] : ids[0]).trim();
    }

    //广告展示后切换到另一个广告位
    public boolean setSwitch(boolean isSwitch, String networkName) {
        return !isSwitch;
    }
}

package com.calbevik.common.ad.zoomout;

import com.anythink.splashad.api.IATSplashEyeAd;

//开屏点睛广告，跳转后由首页展示
public class SplashEyeAdHolder {
    public static IATSplashEyeAd splashEyeAd;
}

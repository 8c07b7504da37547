package com.calbevik.common.ad.zoomout;

import android.content.Context;
import android.view.View;

//记录开屏视图的位置和大小，供首页做缩小动画
public class SplashZoomOutManager {
    private static SplashZoomOutManager instance;
    private final Context context;
    private View splashView;
    private final int[] originSplashPos = new int[2];
    private int originSplashWidth, originSplashHeight;
    private int decorViewWidth, decorViewHeight;

    private SplashZoomOutManager(Context context) {
        this.context = context;
    }

    public static SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashZoomOutManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setSplashInfo(View splashView, View decorView) {
        this.splashView = splashView;
        splashView.getLocationOnScreen(originSplashPos);
        originSplashWidth = splashView.getWidth();
        originSplashHeight = splashView.getHeight();
        decorViewWidth = decorView.getWidth();
        decorViewHeight = decorView.getHeight();
    }
}

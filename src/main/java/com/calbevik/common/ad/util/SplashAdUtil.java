package com.calbevik.common.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.ad.activity.SplashAdShowActivity;

//开屏广告：先预加载，加载成功后跳转到开屏页展示
public class SplashAdUtil {
    private static SplashAdUtil instance;
    private Context context;
    private String placementId, scenarioId;
    private ATSplashAd splashAd;

    public static SplashAdUtil getInstance() {
        if (instance == null) {
            instance = new SplashAdUtil();
        }
        return instance;
    }

    public void initSplashAd(Context context, String placementId, String scenarioId, ATSplashExListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.scenarioId = scenarioId;
        String id = SwitchAdUtil.getInstance().getPlacementId(placementId, SwitchAdUtil.getInstance().isSwitchSplash);
        splashAd = new ATSplashAd(context, id, listener, 5000);
        ATSplashAd.entryAdScenario(id, scenarioId);
    }

    public void loadAd() {
        if (splashAd != null) {
            splashAd.loadAd();
        }
    }

    //activityPath: 开屏结束后跳转的页面; isBack: 热启动，不跳转; times: 1冷启动 2热启动
    public void showAd(String activityPath, boolean isBack, int times) {
        Intent intent = new Intent(context, SplashAdShowActivity.class);
        intent.putExtra("placementId", placementId);
        intent.putExtra("scenarioId", scenarioId);
        intent.putExtra("times", times);
        intent.putExtra("path", activityPath);
        intent.putExtra("isBack", isBack);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void destroyAd() {
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}

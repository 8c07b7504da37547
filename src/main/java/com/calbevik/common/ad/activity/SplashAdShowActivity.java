/*
 * Runs a full-screen AnyThink splash ad page. It may chain a second splash ad after the first is
 * dismissed, and then it leaves. setData reads the intent extras and shows or loads the first ad.
 * The activity is itself the splash listener, so onAdLoaded, onAdDismiss and onNoAdError drive the
 * flow for both ads. The needJump, inForeBackground and needShowSplashAd flags, changed in
 * onResume and onPause, hold back showing and leaving until the page is in the foreground.
 * jumpToMainActivity is the one exit, and its body runs at most once.
 */
package com.calbevik.common.ad.activity;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.NativeAdCustomRender;
import com.calbevik.common.ad.util.SwitchAdUtil;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.ad.zoomout.SplashEyeAdHolder;
import com.calbevik.common.ad.zoomout.SplashZoomOutManager;
import com.calbevik.common.base.BaseActivity;

//开屏广告页
public class SplashAdShowActivity extends BaseActivity implements ATSplashExListener {
    private static final String TAG = SplashAdShowActivity.class.getSimpleName();
    private String placementId, scenarioId, activityPath;
    ATSplashAd splashAd;

    FrameLayout container;
    /**
     * Two-step gate for leaving. It is false before the first onResume and after any onPause. A
     * jump request while it is false only sets it to true and waits, and the next onResume then
     * completes the jump.
     */
    boolean needJump;
    /**
     * True between onResume and onPause; onAdLoaded does not show an ad while this is false.
     */
    boolean inForeBackground;
    /**
     * Lets the body of jumpToMainActivity run at most once, even when timeout, no-fill, dismissal
     * and onResume all ask for a jump.
     */
    boolean hasHandleJump = false;
    /**
     * Set when an ad finishes loading while the page is in the background, so that onResume shows
     * it instead.
     */
    boolean needShowSplashAd;
    /**
     * False for the first splash ad and true after it is dismissed. It picks the scenario in
     * onAdLoaded and decides whether onAdDismiss chains a second ad or exits.
     */
    private boolean isSecond;
    /**
     * Read from the isBack extra. When it is true, the page finishes without handing activityPath
     * to toCalss.
     */
    private boolean isBack;
    /**
     * Read from the times extra, default 1. A value of 1 chains the cold-start second splash and 2
     * the hot-start one.
     */
    private int times;

    @Override
    protected int setLayout() {
        return R.layout.activity_splash_ad_show;
    }


    /**
     * The page gives the base activity no placement, no scenario and a false ad flag; its ads are
     * driven from setData.
     */
    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setData() {
        // The intent's placementId goes through SwitchAdUtil together with the current
        // isSwitchSplash flag, and the result is the placement actually requested.
        placementId = SwitchAdUtil.getInstance().getPlacementId(getIntent().getStringExtra("placementId"), SwitchAdUtil.getInstance().isSwitchSplash);
        scenarioId = getIntent().getStringExtra("scenarioId");
        times = getIntent().getIntExtra("times", 1);
        activityPath = getIntent().getStringExtra("path");
        isBack = getIntent().getBooleanExtra("isBack", false);
        container = findViewById(R.id.splash_ad_container);
        // The activity is its own listener, and 5000 is the fetch timeout in milliseconds.
        splashAd = new ATSplashAd(this, placementId, this, 5000);
        // Registers entry into the scenario for this placement before any show.
        ATSplashAd.entryAdScenario(placementId, scenarioId);
        splashAd.setAdRevenueListener(new ATAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdRevenuePaid() >>> " + atAdInfo.toString());
            }
        });

        splashAd.setNativeAdCustomRender(new NativeAdCustomRender(SplashAdShowActivity.this));
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

        //ad is ready, show directly.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(SplashAdShowActivity.this, container, scenarioId);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }
    }

    @Override
    protected void setClick() {

    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        if (isTimeout) {
            // A load that ends after the timeout is not shown; the page leaves instead.
            jumpToMainActivity();
            return;
        }
        // The page never shows an ad from the background; onResume picks it up through
        // needShowSplashAd.
        if (!inForeBackground) {
            needShowSplashAd = true;
            return;
        }

        if (!splashAd.isAdReady()) {
            Log.e(TAG, "onAdLoaded: no cache");
            jumpToMainActivity();
            return;
        }
        // The first ad uses the intent's scenario. A chained second ad uses the scene ID of the
        // cold-start or hot-start second-splash key, chosen by times.
        if (!isSecond) {
            splashAd.show(this, container, scenarioId);
        } else if (times == 1) {
            splashAd.show(this, container, CApplication.getInstance().getSceneId("冷启动开屏2"));
        } else {
            splashAd.show(this, container, CApplication.getInstance().getSceneId("热启动开屏2"));
        }
    }

    @Override
    public void onAdLoadTimeout() {
        Log.i(TAG, "onAdLoadTimeout---------");
        Toast.makeText(getApplicationContext(), "onAdLoadTimeout", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoAdError(AdError error) {
        Log.i(TAG, "onNoAdError---------:" + error.getFullErrorInfo());
        // A no-fill for either the first or the second ad ends the page.
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdShow:\n" + atAdInfo.toString());
        UploadAdPriceUtil.uploadPrice(mContext, atAdInfo, "开屏");
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i(TAG, "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, final ATSplashAdExtraInfo splashAdExtraInfo) {
        // Passes the network that served this ad to SwitchAdUtil, and the flag it returns steers
        // the placement choice for the next splash.
        SwitchAdUtil.getInstance().isSwitchSplash =SwitchAdUtil.getInstance().setSwitch( SwitchAdUtil.getInstance().isSwitchSplash,atAdInfo.getNetworkName());

        Log.i(TAG, "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + atAdInfo.toString());
        // Keeps the eye ad in a static holder so that jumpToMainActivity can hand the ad view to
        // the zoom-out manager.
        SplashEyeAdHolder.splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();

        // On the first dismissal, mark the second round and load the next ad according to times.
        // On the second dismissal, leave.
        if (!isSecond) {
            isSecond = true;
            if (times == 1) {
                loadSplashAd2("冷启动开屏2");
            }
            if (times == 2) {
                loadSplashAd2("热启动开屏2");
            }

        } else {
            jumpToMainActivity();
        }

    }

    /**
     * Starts the second splash for a config key, or leaves if that key is disabled. The placement
     * comes from the app config and then passes through SwitchAdUtil. The new ATSplashAd reuses
     * this activity as its listener, so its load arrives in onAdLoaded with isSecond already true.
     */
    private void loadSplashAd2(String key) {
        if (CApplication.getInstance().isShowAd(key)) {
            placementId = CApplication.getInstance().getPlacementId(key);
            String _placementId = SwitchAdUtil.getInstance().getPlacementId(placementId, SwitchAdUtil.getInstance().isSwitchSplash);
            splashAd = new ATSplashAd(this, _placementId, this, 5000);
            ATSplashAd.entryAdScenario(_placementId, CApplication.getInstance().getSceneId(key));
            splashAd.setNativeAdCustomRender(new NativeAdCustomRender(mContext));
            splashAd.loadAd();
        } else {
            jumpToMainActivity();
        }
    }


    /**
     * Exit path. If it is called before the first onResume or after onPause, it only arms needJump
     * and returns, and onResume finishes the job. Example: the user taps the ad, onPause clears
     * needJump, the dismissal calls here and sets it, and on return onResume jumps. Otherwise,
     * once only, it hands the container's first child and the window decor to the zoom-out manager
     * when an eye ad exists and turns off the transition animation. It then passes activityPath to
     * toCalss unless isBack is set, and finishes.
     */
    public void jumpToMainActivity() {
        if (!needJump) {
            needJump = true;
            return;
        }
        if (!hasHandleJump) {
            hasHandleJump = true;
            if (SplashEyeAdHolder.splashEyeAd != null) {
                try {
                    // A failure in the zoom-out setup is only logged, so it never stops the page
                    // from leaving.
                    SplashZoomOutManager.getInstance(getApplicationContext()).setSplashInfo(container.getChildAt(0), getWindow().getDecorView());
                } catch (Throwable e) {
                    Log.e(TAG, "jumpToMainActivity: ------------------------------------------ error");
                    e.printStackTrace();
                }
                //disable the transition animation
                this.overridePendingTransition(0, 0);
            }
            //热启动获取广告 不跳转
            if (!isBack) {
                toCalss(activityPath);
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inForeBackground = true;
        if (needJump) {
            jumpToMainActivity();
        }
        needJump = true;
        if (needShowSplashAd) {
            needShowSplashAd = false;
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            }
        }
    }

    /**
     * Left empty without calling super, so the Back button does nothing while the splash is up.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeBackground = false;
        // Disarms jumping, so an exit requested while the page is away waits for onResume.
        needJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (container != null) {
            container.removeAllViews();
        }
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }


    /**
     * Builds show options that carry only the intent's scenario ID.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(scenarioId);
        ATShowConfig atShowConfig = builder.build();
        return atShowConfig;
    }


}

/*
 * Holds one process-wide interstitial ad that loadAd both loads and, when a loaded ad is waiting,
 * shows. loadAd checks the config and SwitchAdUtil gates and resolves the placement and scenario
 * from the key. It then does one of three things: returns while a load is in flight, shows a ready
 * unused ad, or starts a new load. The load callbacks reset the isLoading, isShow and isUse flags
 * and forward to the caller's listener. Closing the ad records the time in SwitchAdUtil and
 * detaches the listeners.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;

public class InterstitialAdUtil {
    private static InterstitialAdUtil instance = null;
    /**
     * isLoading blocks overlapping loads. isShow becomes true once an ad closes, so the next
     * loadAd starts a fresh load instead of reusing that ad.
     */
    private boolean isLoading = false, isShow = false;
    /**
     * Set when showAd is called for a ready ad and cleared on load and on close, so repeated
     * loadAd calls trigger showAd only once per loaded ad.
     */
    private boolean isUse = false;//isUse 是否使用了这个广告
    private String[] placementIds;
    private ATInterstitial mInterstitialAd;
    private Activity context;
    private String scenarioId;
    /**
     * Advanced by one every time showTimes impressions have been counted.
     */
    private int position = 0;
    private String placementId;
    private IntersititialAdListener intersititialAdListener;//自定义广告回调接口
    private int showTimes = 1;//广告显示次数
    /**
     * Counts impressions toward showTimes. For example, with showTimes 3 the third show resets it
     * to 0 and advances position.
     */
    private int adShowTimes = 0;


    public static InterstitialAdUtil getInstance() {
        if (instance == null) {
            instance = new InterstitialAdUtil();
        }
        return instance;
    }

    /**
     * Accepts an optional minus sign followed by digits only; null gives false.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("-?\\d+");
    }


    public void loadAd(Activity context, String key, IntersititialAdListener intersititialAdListener) {
        this.intersititialAdListener = intersititialAdListener;
        // Returns silently when the key is disabled or when SwitchAdUtil's isShowInterstitialAd is
        // true. In either case no listener callback fires.
        if (!CApplication.getInstance().isShowAd(key)) return;
        if (SwitchAdUtil.getInstance().isShowInterstitialAd()) return;
        // A numeric remark sets how many impressions count before position advances. For example,
        // a remark of "2" gives showTimes 2, and anything non-numeric gives 1.
        if (isNumeric(CApplication.getInstance().getAdReamark(key))) {
            showTimes = Integer.parseInt(CApplication.getInstance().getAdReamark(key));
        } else {
            showTimes = 1;
        }
        this.scenarioId = CApplication.getInstance().getSceneId(key);
        this.context = context;
        this.placementId = SwitchAdUtil.getInstance().getPlacementId(CApplication.getInstance().getPlacementId(key), SwitchAdUtil.getInstance().isSwitchIntersitial);
        if (isLoading) {
            Log.e("interstitial", "正在加载，返回");
            return;
        }
        // A ready ad that has not yet closed (isShow false) is shown instead of being reloaded,
        // and isUse stops a second showAd for it.
        if (!isShow && mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            if (!isUse) {
                isUse = true;
                Log.e("interstitial", "调用展示");
                showAd();
            }
            return;
        }

        Log.e("interstitial", "开始加载");
        this.isShow = false;
        this.isLoading = true;

        // Each new load creates a fresh ATInterstitial for the resolved placement, replacing the
        // previous one.
        mInterstitialAd = new ATInterstitial(context, placementId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                isLoading = false;
                isShow = false;
                isUse = false;
                InterstitialAdUtil.this.intersititialAdListener.adLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                isLoading = false;
                isShow = false;
                InterstitialAdUtil.this.intersititialAdListener.adLoadFail(adError);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                isLoading = false;
                // Reports the price, then passes the serving network to SwitchAdUtil, whose
                // interstitial flag picks the next placement.
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, "插屏");
                SwitchAdUtil.getInstance().isSwitchIntersitial =SwitchAdUtil.getInstance().setSwitch( SwitchAdUtil.getInstance().isSwitchIntersitial,atAdInfo.getNetworkName());
                adShowTimes++;
                if (adShowTimes == showTimes) {
                    adShowTimes = 0;
                    position++;
                }

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Records the close time in SwitchAdUtil. Setting isShow to true makes the next
                // loadAd start a new load.
                SwitchAdUtil.getInstance().intersitialTime = System.currentTimeMillis();
                isUse = false;
                isShow = true;
                InterstitialAdUtil.this.intersititialAdListener.adClose();
                destroyAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                //广告视频资源开始播放
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                //广告视频资源播放结束
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                //广告视频资源播放失败
            }
        });
        mInterstitialAd.load();
    }

    /**
     * Needs a prior loadAd to have created mInterstitialAd. It enters the scenario every time but
     * shows only when the ad is ready.
     */
    public void showAd() {
        ATInterstitial.entryAdScenario(placementId, scenarioId);
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(context, scenarioId);
        }
        Log.e("interstitial", "show");
    }

    /**
     * Detaches all SDK listeners while keeping the ad object referenced.
     */
    public void destroyAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }


}

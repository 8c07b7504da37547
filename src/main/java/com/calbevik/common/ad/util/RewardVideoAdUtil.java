/*
 * Loads and shows a rewarded video for a config key and forwards selected SDK callbacks to a
 * RewardVideoExListener. loadAd resolves the scenario and placement, reuses the ATRewardVideoAd
 * when the placement is unchanged, installs a fresh listener and loads. showAd then enters the
 * scenario and shows the ad if it is ready. A reward triggers a price report before the caller is
 * told.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;

import java.util.Objects;

public class RewardVideoAdUtil {
    private static RewardVideoAdUtil instance;
    private String scenarioId;
    private ATRewardVideoAd mRewardVideoAd;
    private String placementId;

    public static RewardVideoAdUtil getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdUtil();
        }
        return instance;
    }

    public void loadAd(String key, Context context, RewardVideoExListener atRewardVideoExListener) {
        scenarioId = CApplication.getInstance().getSceneId(key);
        // The placement from the previous call decides reuse. Keys that map to the same ID keep
        // the instance, while the first call or a different ID creates a new one.
        String lastPlacementId = placementId;
        placementId = CApplication.getInstance().getPlacementId(key);
        if (mRewardVideoAd == null || !Objects.equals(placementId, lastPlacementId)) mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        // Each loadAd replaces the ad listener, so only the latest caller's RewardVideoExListener
        // receives callbacks.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
                // A reward failure forwards the ATAdInfo, and a load failure forwards the AdError;
                // both go through onRewardFailed.
                atRewardVideoExListener.onRewardFailed(atAdInfo);
            }

            // Replay, deeplink, download-confirm, play and click events are not forwarded.
            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                atRewardVideoExListener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                atRewardVideoExListener.onRewardFailed(errorCode);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                atRewardVideoExListener.onClose(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The price is reported before the caller's onReward runs.
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, "激励视频");
                atRewardVideoExListener.onReward(atAdInfo);
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Needs a prior loadAd. It enters the scenario every time but does nothing further if the ad
     * is not ready.
     */
    public void showAd(Activity activity) {
        ATRewardVideoAd.entryAdScenario(placementId, scenarioId);
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity, scenarioId);
        }

    }

    /**
     * Detaches the listeners but keeps the instance. The next loadAd with the same placement
     * reuses it and installs a new ad listener.
     */
    public void destroyAd() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }
}

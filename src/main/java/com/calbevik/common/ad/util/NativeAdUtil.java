/*
 * Loads and shows one native ad into an ATNativeAdView supplied by the caller. loadNativeAd hides
 * the view when the config key is off. Otherwise it requests an ad with size hints and keeps the
 * loader and the view. showNativeAd, called later with the same key, takes the ready ad, destroys
 * the previous one, reports its price, wires the close and event callbacks and binds the ad to the
 * stored view. destroyAd detaches the loader's listeners and destroys the bound ad.
 */
package com.calbevik.common.ad.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;

import java.util.HashMap;
import java.util.Map;

public class NativeAdUtil {
    /**
     * The view from the latest loadNativeAd call; showNativeAd renders into it.
     */
    private ATNativeAdView mATNativeAdView;
    private static NativeAdUtil intance;
    /**
     * The ad currently bound to the view. It is destroyed when replaced and in destroyAd.
     */
    private NativeAd mNativeAd;
    private Context context;


    public static NativeAdUtil getInstance() {
        if (intance == null) intance = new NativeAdUtil();
        return intance;
    }


    /**
     * The loader from the latest enabled loadNativeAd, null until the first one.
     */
    private ATNative atNative;

    /*
     * 加载高级信息流
     * */
    public void loadNativeAd(Context context, String key, int width, int height, ATNativeAdView mATNativeAdView, ATNativeNetworkListener listener) {
        this.context = context;
        this.mATNativeAdView = mATNativeAdView;

        // A disabled key hides the view and leaves atNative as it was, so a later showNativeAd can
        // still use an earlier loader.
        if (!CApplication.getInstance().isShowAd(key)) {
            mATNativeAdView.setVisibility(View.GONE);
            return;
        }
        mATNativeAdView.setVisibility(View.VISIBLE);
        String placementID = CApplication.getInstance().getPlacementId(key);

        // The caller's listener receives the result of the load.
        atNative = new ATNative(context, placementID, listener);

        // Width and height are passed to the SDK as local extras, together with two
        // network-specific height hints.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
//        只针对头条高级信息流广告
        localMap.put("tt_image_height", 0);
//        针对广点通高级信息流广告
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();
    }

    public void showNativeAd(String key, NativeListener nativeListener) {

        // Scenario entry is recorded even when nothing is ready to show.
        ATNative.entryAdScenario(CApplication.getInstance().getPlacementId(key), CApplication.getInstance().getSceneId(key));


        if (atNative == null) return;

        // With no loaded ad, the method returns and the old ad stays bound.
        if (!atNative.checkAdStatus().isReady()) return;

        NativeAd nativeAd = atNative.getNativeAd(getATSHowConfig(key));

        if (nativeAd != null) {
            // The previous ad is destroyed only once a new one is in hand, so the view never loses
            // its ad for lack of a replacement.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            // The price is reported when the ad is bound, not when an impression arrives.
            UploadAdPriceUtil.uploadPrice(context, mNativeAd.getAdInfo(), "原生");

            // The close button only notifies nativeListener; this class does not remove or hide
            // the view.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i("TAG", "native ad onAdImpressed:\n" + entity.toString());
                    nativeListener.onCloseAd(atNativeAdView, entity);
                }
            });

            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i("TAG", "native ad onAdImpressed:\n" + entity.toString());

                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i("TAG", "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i("TAG", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i("TAG", "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    Log.i("TAG", "native ad onAdVideoProgress:" + progress);
                }

            });


            if (mNativeAd.isNativeExpress()) {
//                模板广告先渲染到容器
                mNativeAd.renderAdContainer(mATNativeAdView, null);
            }
            // Template and self-rendered ads alike are then prepared on the stored view.
            mNativeAd.prepare(mATNativeAdView, null);
        }

    }

    /**
     * Show options that carry only the key's scene ID.
     */
    private ATShowConfig getATSHowConfig(String key) {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        String scenarioID = CApplication.getInstance().getSceneId(key);
        builder.scenarioId(scenarioID);
        ATShowConfig atShowConfig = builder.build();
        return atShowConfig;
    }


    /**
     * Detaches the loader's listeners and destroys the bound ad, while both fields keep their
     * references.
     */
    public void destroyAd() {
        if (atNative != null) {
            atNative.setAdListener(null);
            atNative.setAdSourceStatusListener(null);
            atNative.setAdMultipleLoadedListener(null);
        }

        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

}

package com.calbevik.common.ad.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.calbevik.common.CApplication;

public class BannerAdUtil {
    private static BannerAdUtil instance;

    public static BannerAdUtil getInstance() {
        if (instance == null) {
            instance = new BannerAdUtil();
        }
        return instance;
    }

    public void showAd(Context context, String key, FrameLayout container) {
        if (!CApplication.getInstance().isShowAd(key)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        String placementId = CApplication.getInstance().getPlacementId(key);
        ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(placementId);
        ATBannerView.entryAdScenario(placementId, CApplication.getInstance().getSceneId(key));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("banner", "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, "Banner");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        container.removeAllViews();
        container.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAd();
    }
}

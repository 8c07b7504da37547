// Stand-in for the AnyThink SDK's ATBannerView: an empty FrameLayout; no ad network; loadAd reports loaded,
// then shown (posted on the main thread).
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = ATSDK.notInitError();
        if (error != null) {
            MAIN.post(() -> {
                if (listener != null) listener.onBannerFailed(error);
            });
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, "Banner");
        MAIN.post(() -> {
            if (listener != null) listener.onBannerLoaded();
        });
        MAIN.post(() -> {
            if (listener != null) listener.onBannerShow(info);
        });
    }
}

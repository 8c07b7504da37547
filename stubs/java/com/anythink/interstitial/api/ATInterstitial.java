// Stand-in for the AnyThink SDK's ATInterstitial: no ad network; load reports loaded at once (posted on the
// main thread), or no fill for an empty placement id; show reports shown, video start and end, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdDownloadListener(ATEventInterface listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void load() {
        AdError error = placementId == null || placementId.isEmpty() ? new AdError("4001", "no fill") : ATSDK.notInitError();
        MAIN.post(() -> {
            if (error != null) {
                if (listener != null) listener.onInterstitialAdLoadFail(error);
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenarioId) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        });
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdVideoStart(info);
        });
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdVideoEnd(info);
        });
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}

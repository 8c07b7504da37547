// Stand-in for the AnyThink SDK's ATSplashAd: no ad network; loadAd reports loaded at once (posted on the
// main thread), or, after a test's loadAfterTimeoutForTest(true), the timeout and then a late load;
// show reports shown, then dismissed (dismiss type 2 = time over).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdRevenueListener revenueListener;
    private boolean ready;
    private static boolean loadAfterTimeout;

    /** Tests only: loads finish after their fetch timeout, as a slow ad network's do. */
    public static void loadAfterTimeoutForTest(boolean late) {
        loadAfterTimeout = late;
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this(context, placementId, listener, 5000);
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdDownloadListener(ATEventInterface listener) {
    }

    public void loadAd() {
        AdError error = ATSDK.notInitError();
        boolean late = loadAfterTimeout;
        MAIN.post(() -> {
            if (error != null) {
                if (listener != null) listener.onNoAdError(error);
                return;
            }
            if (late && listener != null) listener.onAdLoadTimeout();
            ready = true;
            if (listener != null) listener.onAdLoaded(late);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, String scenarioId) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        MAIN.post(() -> {
            if (listener != null) listener.onAdShow(info);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        });
        MAIN.post(() -> {
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(2));
        });
    }
}

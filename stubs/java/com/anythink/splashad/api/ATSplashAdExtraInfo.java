// Stand-in for the AnyThink SDK's ATSplashAdExtraInfo: how a splash ended; the stand-in has no zoom-out (eye) ad.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    public IATSplashEyeAd getAtSplashEyeAd() {
        return null;
    }
}

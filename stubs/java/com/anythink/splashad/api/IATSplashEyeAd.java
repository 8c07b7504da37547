// Stand-in for the AnyThink SDK's IATSplashEyeAd (a splash that zooms out after closing; never produced here).
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
    void onFinished();

    void destroy();
}

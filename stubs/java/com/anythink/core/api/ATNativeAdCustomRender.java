// Stand-in for the AnyThink SDK's ATNativeAdCustomRender: builds the view of a native ad shown in a splash slot.
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo mixNativeAd, ATAdInfo atAdInfo);
}

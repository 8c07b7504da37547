package com.calbevik.common.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.calbevik.common.R;

//开屏位返回原生广告时的自渲染
public class NativeAdCustomRender implements ATNativeAdCustomRender {
    private final Context context;

    public NativeAdCustomRender(Context context) {
        this.context = context;
    }

    @Override
    public View getMediationViewFromNativeAd(ATNativeAdInfo mixNativeAd, ATAdInfo atAdInfo) {
        ATNativeAdView nativeAdView = new ATNativeAdView(context);
        if (mixNativeAd.isNativeExpress()) {
            mixNativeAd.renderAdContainer(nativeAdView, null);
        } else {
            View selfRenderView = LayoutInflater.from(context).inflate(R.layout.layout_native_self_mix, null);
            ATNativeMaterial material = mixNativeAd.getAdMaterial();
            ((TextView) selfRenderView.findViewById(R.id.native_ad_title)).setText(material.getTitle());
            ((TextView) selfRenderView.findViewById(R.id.native_ad_desc)).setText(material.getDescriptionText());
            ((TextView) selfRenderView.findViewById(R.id.native_ad_install_btn)).setText(material.getCallToActionText());
            mixNativeAd.renderAdContainer(nativeAdView, selfRenderView);
        }
        mixNativeAd.prepare(nativeAdView, null);
        return nativeAdView;
    }
}

package com.calbevik.common.ad.util;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//推广页广告位：在WebView中加载投放链接
public class WebAdUtil {
    private static WebAdUtil instance;

    public static WebAdUtil getInstance() {
        if (instance == null) {
            instance = new WebAdUtil();
        }
        return instance;
    }

    public void initWebView(WebView webView, Context context, DisplayMetrics displayMetrics, String url, String appId, String channel, String key) {
        displayMetrics.setTo(context.getResources().getDisplayMetrics());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        String link = Uri.parse(url).buildUpon()
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("key", key)
                .appendQueryParameter("width", String.valueOf(displayMetrics.widthPixels))
                .appendQueryParameter("height", String.valueOf(displayMetrics.heightPixels))
                .build().toString();
        webView.loadUrl(link);
    }
}

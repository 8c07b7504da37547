package com.calbevik.common.net;

import com.calbevik.common.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

public class HttpBuiler {

    public static PostStringBuilder postStringBuilder(String url) {
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(url);
        builder.addHeader("token", SPUtils.getParam("token", "").toString());
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        return builder;
    }

    public static GetBuilder getBuilder(String url, Map<String, Object> params) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(url);
        builder.addHeader("token", SPUtils.getParam("token", "").toString());
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addParams(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder;
    }
}

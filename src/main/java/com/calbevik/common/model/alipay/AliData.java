package com.calbevik.common.model.alipay;

public class AliData {
    private String body;

    public String getBody() {
        return body;
    }
}

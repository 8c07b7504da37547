package com.calbevik.common.model;

public class UpdateData {
    private Integer isForce;
    private String url;

    public Integer getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }
}

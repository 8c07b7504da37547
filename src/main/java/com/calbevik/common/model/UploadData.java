package com.calbevik.common.model;

public class UploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}

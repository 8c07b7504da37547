package com.calbevik.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AIData implements MultiItemEntity {
    private int type;
    private String content;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

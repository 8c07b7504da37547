package com.calbevik.common.model;

public class User {
    private long userId;
    private String nickName;
    private String avator;
    private String userNumber;
    private String loginChannel;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvator() {
        return avator;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getLoginChannel() {
        return loginChannel;
    }
}

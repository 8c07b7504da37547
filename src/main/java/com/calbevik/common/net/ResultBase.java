package com.calbevik.common.net;

public class ResultBase<T> {
    private int code;
    private String message = "";
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

package com.almelio.xuninanyou.model.aliyun;

public class AliyunTime {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}

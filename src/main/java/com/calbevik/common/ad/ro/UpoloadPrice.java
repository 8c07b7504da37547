package com.calbevik.common.ad.ro;

//广告收益/激活上报
public class UpoloadPrice {
    private String oaid;
    private Double money;
    private String channel;
    private String iphoneName;
    private String iphoneNumber;
    private String packageName;
    private String appName;
    private String adType;
    private String adBrand;
    private Integer version;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIphoneName(String iphoneName) {
        this.iphoneName = iphoneName;
    }

    public void setIphoneNumber(String iphoneNumber) {
        this.iphoneNumber = iphoneNumber;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdBrand(String adBrand) {
        this.adBrand = adBrand;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

/*
 * Holds the web promotion settings: switch flags, links, interval values, and two lists of
 * ad-viewing tiers and promotion actions. Each field is reached only through its own getter and
 * setter, with no checks or defaults. Unset strings and lists stay null and unset numbers stay
 * zero. The switches are plain ints rather than booleans.
 */
package com.calbevik.common.model.promote;

import java.util.List;

public class PromoteWebData {

    /**
     * 网页版推广赚配置
     */
    private long clickTime;// 报名点击间隔
    private int mediaSwitch;// 新闻小天使开关
    private int entranceSwitch;// 首页入口开关
    private String photo;// 头像
    private String newsAddress;// 新闻链接
    private String putLink;// 预览链接
    /**
     * Both interval values are kept as strings, so callers must parse them before doing
     * arithmetic.
     */
    private String timeInterval;// 任务时间间隔
    private String intervalNum;// 时间间隔
    /**
     * Both lists are held by reference: the setters store and the getters return the same list
     * object, so a caller's later changes show through here.
     */
    private List<AdvertAssessTierData> advertAssessTierList;// 广告看豆子 数据
    private List<PromoteActionList> promoteActionList;// 活动数据
    private int circleMax;// 赞转评的每轮设置
    private int simulation; // 推广赚page js 版本
    private int baiduSwitch; // 百度任务列表开关
    private int sendVipSwitch; // 送会员赚开关
    /**
     * Returns the raw long as set, with no unit conversion.
     */
    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public List<AdvertAssessTierData> getAdvertAssessTierList() {
        return advertAssessTierList;
    }

    public void setAdvertAssessTierList(List<AdvertAssessTierData> advertAssessTierList) {
        this.advertAssessTierList = advertAssessTierList;
    }

    public int getEntranceSwitch() {
        return entranceSwitch;
    }

    public void setEntranceSwitch(int entranceSwitch) {
        this.entranceSwitch = entranceSwitch;
    }

    public int getMediaSwitch() {
        return mediaSwitch;
    }

    public void setMediaSwitch(int mediaSwitch) {
        this.mediaSwitch = mediaSwitch;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNewsAddress() {
        return newsAddress;
    }

    public void setNewsAddress(String newsAddress) {
        this.newsAddress = newsAddress;
    }

    public List<PromoteActionList> getPromoteActionList() {
        return promoteActionList;
    }

    public void setPromoteActionList(List<PromoteActionList> promoteActionList) {
        this.promoteActionList = promoteActionList;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(String intervalNum) {
        this.intervalNum = intervalNum;
    }

    public String getPutLink() {
        return putLink;
    }

    public void setPutLink(String putLink) {
        this.putLink = putLink;
    }

    public int getCircleMax() {
        return circleMax;
    }

    public void setCircleMax(int circleMax) {
        this.circleMax = circleMax;
    }

    public int getSimulation() {
        return simulation;
    }

    public void setSimulation(int simulation) {
        this.simulation = simulation;
    }

    /**
     * Uses an is prefix but still returns the raw int, so callers compare the number rather than
     * test a boolean.
     */
    public int isBaiduSwitch() {
        return baiduSwitch;
    }

    public void setBaiduSwitch(int baiduSwitch) {
        this.baiduSwitch = baiduSwitch;
    }

    /**
     * Returned as stored, giving zero when never set.
     */
    public int getSendVipSwitch() {
        return sendVipSwitch;
    }

    public void setSendVipSwitch(int sendVipSwitch) {
        this.sendVipSwitch = sendVipSwitch;
    }
}

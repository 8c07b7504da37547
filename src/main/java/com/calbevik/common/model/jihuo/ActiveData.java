/*
 * Plain mutable holder for one set of thresholds and campaign details (ipu, ad type, ltv, ecpm,
 * account, plan id, cost and oaid), read and written only through its getters and setters.
 */
package com.calbevik.common.model.jihuo;

public class ActiveData {
    private int ipu;
    private String adType;
    private float ltv;
    private int ecpm;
    private String account;
    private String planId;
    /**
     * Kept as a float; ActiveDataUtil stores it under "cost" and reads it back as the lower bound
     * that total_ltv must reach in isQualified.
     */
    private float cost;

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    /**
     * Not copied by ActiveDataUtil.setData, so it is not saved along with the other values there.
     */
    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public int getIpu() {
        return ipu;
    }

    public void setIpu(int ipu) {
        this.ipu = ipu;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public float getLtv() {
        return ltv;
    }

    public void setLtv(float ltv) {
        this.ltv = ltv;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}

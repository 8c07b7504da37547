/*
 * Keeps reporting thresholds and running counters in SPUtils key-value storage and decides from
 * them whether a report is due. setData saves the thresholds, and setAllIpu, setTotalLtv and
 * setIsEcpm build up the counters. isUpload checks these before setLoaded marks the report done.
 */
package com.calbevik.common.util;

import com.calbevik.common.model.jihuo.ActiveData;

public class ActiveDataUtil {

    private static ActiveDataUtil instance;

    /**
     * Creates one shared instance on the first call and returns that same instance after that.
     */
    public static ActiveDataUtil getInstance() {
        if (instance == null) {
            instance = new ActiveDataUtil();
        }
        return instance;
    }

    /**
     * data must be non-null; only thresholds are written, leaving all_ipu, total_ltv, is_ecpm and
     * is_ltv_loaded untouched.
     */
    public void setData(ActiveData data) {
        //阈值
        SPUtils.setParam("ipu", data.getIpu());
        SPUtils.setParam("adType", data.getAdType());
        SPUtils.setParam("ltv", data.getLtv());
        SPUtils.setParam("ecpm", data.getEcpm());
        SPUtils.setParam("account",data.getAccount());
        SPUtils.setParam("planId",data.getPlanId());
        SPUtils.setParam("cost",data.getCost());
    }

    public boolean isloaded(){
        return (boolean) SPUtils.getParam("is_ltv_loaded", false);
    }

    public void setLoaded(){
        SPUtils.setParam("is_ltv_loaded", true);
    }

    /**
     * True only when all four checks pass; for example, with an ipu threshold of 3 and all_ipu at
     * 2 it returns false before ltv is checked.
     */
    public boolean isUpload(){
        //判断ipu大于阈值ipu
        if (getAllIpu() < getIpu()){
            return false;
        }
        //判断ltv大于阈值ltv，再上报
        if (getTotalLtv() < getLtv()){
            return false;
        }
        if (!isEcpm()){
            return false;
        }
        if (isloaded()){
            return false;
        }
        return true;
    }

    public boolean isQualified(){
        if (getTotalLtv() < getQualified()){
            return false;
        }
        return true;
    }

    public float getQualified(){
        return  (float)SPUtils.getParam("cost", 0f);
    }

    /**
     * Substring match on the stored adType, so an empty argument always matches.
     */
    public boolean isInAdType(String adType){
        return SPUtils.getParam("adType","").toString().contains(adType) ?  true : false;
    }

    public int getIpu(){
        return (int)SPUtils.getParam("ipu", 0);
    }

    public void setAllIpu() {
        SPUtils.setParam("all_ipu", getAllIpu() + 1);
    }

    public int getAllIpu(){
        return (int)SPUtils.getParam("all_ipu", 0);
    }

    public String getAllType(){
        return SPUtils.getParam("adType","").toString();
    }

    public double getLtv(){
        return (float)SPUtils.getParam("ltv", 0f);
    }

    /**
     * Adds to the stored sum: a total of 1.5 plus 0.25 stores 1.75, kept as a float.
     */
    public void setTotalLtv(double ltv) {
        SPUtils.setParam("total_ltv", (float) (getTotalLtv() + ltv));
    }

    public float getTotalLtv(){
        return (float)SPUtils.getParam("total_ltv", 0f);
    }

    public int getEcpm(){
        return (int)SPUtils.getParam("ecpm", 0);
    }

    /**
     * This method only sets the flag true and never clears it: with a threshold of 50, an ecpm of
     * 49.9 leaves the flag unchanged.
     */
    public void setIsEcpm(double ecpm){
        if (ecpm >= getEcpm()){
            SPUtils.setParam("is_ecpm", true);
        }
    }

    public boolean isEcpm(){
        return (boolean) SPUtils.getParam("is_ecpm", false);
    }

    public  String getAccount(){
        return SPUtils.getParam("account","").toString();
    }

    public  String getPlanId(){
        return SPUtils.getParam("planId","").toString();
    }


}

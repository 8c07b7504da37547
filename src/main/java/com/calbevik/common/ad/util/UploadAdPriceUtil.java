/*
 * Reports ad and purchase revenue to an income-record endpoint, and can also push a user-value
 * summary to a report endpoint. Both uploadPrice overloads first fetch the device OAID
 * asynchronously through UMConfigure.getOaid. When ActiveDataUtil holds a nonzero LTV threshold,
 * each overload may feed the revenue into that singleton's shared counters (eCPM, IPU, total LTV)
 * and may call uploadReportUserInfo. Each then serialises an UpoloadPrice with Gson and posts it
 * whatever that check decided. uploadReportUserInfo fetches the OAID again, sends the singleton's
 * current totals, and marks the singleton loaded only when the response code is 200.
 */
package com.calbevik.common.ad.util;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.ro.UpoloadPrice;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ActiveDataUtil;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SystemUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UploadAdPriceUtil {


    /**
     * All work runs inside the OAID callback, so nothing is counted or sent until getOaid answers.
     * adType decides, through isInAdType, whether this ad counts toward the ActiveDataUtil totals.
     */
    public static void uploadPrice(Context context, ATAdInfo atAdInfo, String adType) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {

                // A zero LTV skips every counter update and the user-info report, but the income
                // record below is still posted.
                if (ActiveDataUtil.getInstance().getLtv() != 0) {

                    if(ActiveDataUtil.getInstance().isInAdType(adType)){

                        // The eCPM, IPU and total LTV are stored before isUpload is asked, so that
                        // check runs after this ad's values are in the singleton.
                        ActiveDataUtil.getInstance().setIsEcpm(atAdInfo.getEcpm());

                        ActiveDataUtil.getInstance().setAllIpu();

                        ActiveDataUtil.getInstance().setTotalLtv(atAdInfo.getPublisherRevenue());

                        if(ActiveDataUtil.getInstance().isUpload()){

                            uploadReportUserInfo(context);

                        }

                    }

                }

                // The income record is built and sent on every callback, whether or not the LTV
                // branch above ran. The OAID string s is passed through as received.
                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(s);
                upoloadPrice.setMoney(atAdInfo.getPublisherRevenue());
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                upoloadPrice.setAdType(atAdInfo.getFormat());
                upoloadPrice.setAdBrand(atAdInfo.getNetworkName());
                String json = new Gson().toJson(upoloadPrice);
                // Both callbacks are empty, so a failed upload is dropped with no retry and no
                // change to local state.
                HttpBuiler.postStringBuilder("https://api.example/yg-api/advertisementController/income/record")
                        .content(json)
                        .build()
                        .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(PublicData response, int id) {

                            }
                        });
            }
        });
    }

    /**
     * Sends a snapshot of the ActiveDataUtil totals. They are read inside the OAID callback, so
     * changes made between this call and the callback are included.
     */
    public static void uploadReportUserInfo(Context context) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {

                // Gson turns the map into a flat JSON object with these nine keys, each holding
                // whatever ActiveDataUtil returns at that moment.
                Map<String,Object> map = new HashMap<>();
                map.put("oaid",s);
                map.put("ecpm",ActiveDataUtil.getInstance().getEcpm());
                map.put("packageName",PackageUtils.getPackageName(context));
                map.put("channel",CApplication.getInstance().channel);
                map.put("ipu",ActiveDataUtil.getInstance().getAllIpu());
                map.put("adType",ActiveDataUtil.getInstance().getAllType());
                map.put("ltv",ActiveDataUtil.getInstance().getTotalLtv());
                map.put("account",ActiveDataUtil.getInstance().getAccount());
                map.put("planId",ActiveDataUtil.getInstance().getPlanId());

                String json = new Gson().toJson(map);

                HttpBuiler.postStringBuilder("https://api.example/yg-api/newAdAccountManager/reportUserInfo")
                        .content(json)
                        .build()
                        .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(PublicData response, int id) {

                                // Only a body code of 200 calls setLoaded. A transport error goes
                                // to the empty onError, and any other code leaves the singleton
                                // unchanged.
                                if(response.getCode()==200){

                                    ActiveDataUtil.getInstance().setLoaded();

                                }

                            }
                        });

            }
        });
    }


    /**
     * Records a purchase amount instead of an ad impression. The AppLog event fires at once,
     * before the asynchronous OAID lookup starts.
     */
    public static void uploadPrice(Context context,double money){

        AppLog.onEventV3("growth_zhuce");

        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {

                if (ActiveDataUtil.getInstance().getLtv() != 0) {

                    // If money exceeds the threshold, for example money 30 with LTV 10, the report
                    // is sent at once and the counters keep their old values. Money equal to the
                    // LTV falls into the else branch.
                    if(money>ActiveDataUtil.getInstance().getLtv()){

                        uploadReportUserInfo(context);

                    }else{

                        // The amount is scaled by 1000 to serve as the eCPM value, so money 0.5
                        // stores 500.
                        ActiveDataUtil.getInstance().setIsEcpm(money*1000);

                        ActiveDataUtil.getInstance().setAllIpu();

                        ActiveDataUtil.getInstance().setTotalLtv(money);

                        if(ActiveDataUtil.getInstance().isUpload()){

                            uploadReportUserInfo(context);

                        }

                    }

                }




                UpoloadPrice upoloadPrice = new UpoloadPrice();
                upoloadPrice.setOaid(s);
                upoloadPrice.setMoney(money);
                upoloadPrice.setChannel(CApplication.getInstance().channel);
                upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                upoloadPrice.setPackageName(PackageUtils.getPackageName(context));
                upoloadPrice.setAppName(context.getString(R.string.my_app_name));
                // There is no ad info on this path, so adType is fixed to vip and adBrand is left
                // unset.
                upoloadPrice.setAdType("vip");
                String json = new Gson().toJson(upoloadPrice);
                HttpBuiler.postStringBuilder("https://api.example/yg-api/advertisementController/income/record")
                        .content(json)
                        .build()
                        .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(PublicData response, int id) {

                            }
                        });

            }
        });


    }

}

/*
 * Receives WeChat's payment result and records it. On success it marks the user as VIP in SPUtils,
 * sets CApplication's isWXPaySuccess flag, logs an AppLog event and uploads the VIP amount. Any
 * other code clears the flag. Both paths show a toast and close the activity. The WeChat API is
 * built lazily from the wx_pay_id saved in SPUtils.
 */
package com.almelio.xuninanyou.wxapi;

import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.almelio.xuninanyou.R;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    protected int setLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        if(api==null){
            // The app id is read from SPUtils rather than resources, so it has to be saved as
            // wx_pay_id before this activity opens; if it is absent, the default empty string is
            // passed instead.
            api = WXAPIFactory.createWXAPI(this, SPUtils.getParam("wx_pay_id", "").toString());
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseresp) {
        // Responses other than pay results are ignored, which leaves the activity open.
        if(baseresp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            return;
        }
        //支付成功
        if(baseresp.errCode==0){
            ToastUtil.showShortToast("支付成功");
            SPUtils.setParam("isVip",true);
            CApplication.getInstance().isWXPaySuccess=true;
            AppLog.onEventV3("growth_zhuce");
            UploadAdPriceUtil.uploadPrice(mContext,CApplication.getInstance().vipMoney);
            finish();
        }else{
            ToastUtil.showShortToast("支付失败");
            CApplication.getInstance().isWXPaySuccess=false;
            finish();
        }
    }


}

/*
 * Sells VIP membership: it fetches the product list from the server, shows it in a three-column
 * grid with one item selected, and lets the user pick WeChat Pay (payType 0) or Alipay (payType 1)
 * from either of two mirrored pay-row pairs. A buy tap checks for a stored login token, places an
 * order for the selected product (vipData), and hands the server's reply to the matching payment
 * SDK. An Alipay result comes back from a worker thread through mHandler, while a WeChat result is
 * only noticed in onResume through a flag on the application object. Success sets the "isVip"
 * preference and finishes the screen. Back presses go through checkAdType, which either finishes,
 * returns RESULT_OK, or first offers a reward video to non-VIP users.
 */
package com.calbevik.common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.ad.util.UploadAdPriceUtil;
import com.calbevik.common.adapter.VipAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.OpenVipDialog;
import com.calbevik.common.model.alipay.AliData;
import com.calbevik.common.model.alipay.AliModel;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.model.vip.VipData;
import com.calbevik.common.model.vip.VipModel;
import com.calbevik.common.model.wxpay.WXPayData;
import com.calbevik.common.model.wxpay.WXPayModel;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.myinterface.UpdateListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.PayRo;
import com.calbevik.common.ro.VipRo;
import com.calbevik.common.util.ArithmeticUtils;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import okhttp3.Call;

/**
 * Screen state is spread over the flags below, set from the launching intent or by ad callbacks,
 * and the selected product fields, which stay null until getProduct's response arrives.
 */
public class VipActivity extends BaseActivity {

    private TextView tvContent;
    private LinearLayout llWXPay, llAliPay;
    private RecyclerView rvList;

    /**
     * 0 picks WeChat and 1 picks Alipay; each of the four pay-row listeners writes it, and
     * clickBuy and the login callback read it.
     */
    private int payType = 0;
    /**
     * Taken from the "isShow" extra; showReward only offers the reward-video dialog when this is
     * true.
     */
    private boolean isShow;
    /**
     * When true, leaving goes through showLeaveDialog, which sets RESULT_OK, instead of the
     * reward-video offer.
     */
    private boolean isFromVideo;
    /**
     * Reset to false each time the user accepts the reward dialog; set true only by onReward, then
     * read when the ad closes or the dialog is dismissed.
     */
    private boolean isReward;

    /**
     * Product that the next order is placed for; set by getProduct and replaced by each grid tap.
     */
    private VipData vipData;
    /**
     * Set only when the product list contains the "终身会员" item; the discount branch of
     * createAliOrder reads its id, price and discount.
     */
    private VipData allVipData;

    private Button btn_buy_vip;
    private View view;
    private LinearLayout view_bottom;
    private boolean isBottomViewVisible = false;
    /**
     * From the "isShowInter" extra; when true, setData requests an interstitial ad.
     */
    private boolean isShowInter = false;

    private LinearLayout ll_wx_pay_1;
    private LinearLayout ll_ali_pay_1;
    private TextView tv_content_1;

    /**
     * Message what-code linking the Alipay worker thread's result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private boolean isShowReward = false;
    /**
     * Bound to the main looper so the Alipay result, produced on the thread started by
     * startAlipay, updates prefs, toasts and finishes on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            LogUtils.e("zfb:handleMessage:" + new Gson().toJson(msg.obj));
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String result = msg.obj.toString();
                    // Any result string containing "9000" is handled as a success; every other
                    // result, including a cancelled payment, only shows the failure toast and
                    // keeps the screen open.
                    if (result.contains("9000")) {
                        SPUtils.setParam("isVip", true);
                        AppLog.onEventV3("growth_zhuce");
                        // 购买成功后上传价格
                        UploadAdPriceUtil.uploadPrice(mContext,CApplication.getInstance().vipMoney);
                        ToastUtil.showShortToast("支付成功");
                        finish();
                    } else {
                        ToastUtil.showShortToast("支付失败");
                    }
                    break;
                }
            }
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void setView() {
        // The title-bar back button follows the same path as the hardware back key handled in
        // onKeyDown.
        setBack(new BackListener() {
            public void backListener() {
                checkAdType();
            }
        });
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvContent = (TextView) fvbi(R.id.tv_content);

        llWXPay = (LinearLayout) fvbi(R.id.ll_wx_pay);
        llAliPay = (LinearLayout) fvbi(R.id.ll_ali_pay);

        btn_buy_vip = (Button) fvbi(R.id.btn_buy_vip);

        view = fvbi(R.id.view);
        view_bottom = (LinearLayout) fvbi(R.id.view_bottom);

        ll_wx_pay_1 = (LinearLayout) fvbi(R.id.ll_wx_pay_1);
        ll_ali_pay_1 = (LinearLayout) fvbi(R.id.ll_ali_pay_1);
        tv_content_1 = (TextView) fvbi(R.id.tv_content_1);


    }

    @Override
    protected void setData() {
        // Launch options are read from the intent; each defaults to false when the extra is
        // missing.
        isFromVideo = getIntent().getBooleanExtra("isFromVideo", false);
        isShowReward = getIntent().getBooleanExtra("isShowReward",false);
        isShowInter = getIntent().getBooleanExtra("isShowInter", false);
        // The interstitial load starts here and runs alongside the product request below.
        if(isShowInter) {
            showInter();
        }

        // Asynchronous; vipData stays null until the response selects a product.
        getProduct();

        isShow = getIntent().getBooleanExtra("isShow", false);


        // Both agreement lines, one per layout section, get the same prefix and clickable link.
        initPrivacyTv(tvContent);
        initPrivacyTv(tv_content_1);
        initScroll();
    }

    @Override
    protected void setClick() {
        llWXPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each of the four pay rows sets payType and repaints both row pairs, so the two
                // sections always show the same choice.
                payType = 0;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
                ll_wx_pay_1.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                ll_ali_pay_1.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
            }
        });

        ll_wx_pay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
                ll_wx_pay_1.setBackgroundResource(R.drawable.btn_vip_wechart_check_bg);
                ll_ali_pay_1.setBackgroundResource(R.drawable.btn_vip_ali_normal_bg);
            }
        });

        llAliPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                payType = 1;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);
                ll_wx_pay_1.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                ll_ali_pay_1.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);

            }
        });

        ll_ali_pay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                llWXPay.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                llAliPay.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);
                ll_wx_pay_1.setBackgroundResource(R.drawable.btn_vip_wechart_normal_bg);
                ll_ali_pay_1.setBackgroundResource(R.drawable.btn_vip_ali_check_bg);

            }
        });




        // Both buy buttons share clickBuy, so either section places the same order.
        fvbi(R.id.btn_buy_vip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickBuy();
            }
        });

        fvbi(R.id.btn_buy_vip_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBuy();
            }
        });


    }

    /**
     * Without a stored token it shows a login dialog and places the order only on LoginSuccess,
     * using payType as it is at that moment; LoginFail leaves the screen unchanged. Every branch
     * here passes false, so the regular order endpoints are used.
     */
    public void clickBuy() {
        if (SPUtils.getParam("token", "").toString().isEmpty()) {
            ToastUtil.showShortToast("请登录后购买");
            new LoginDialog(mContext, new LoginListener() {
                @Override
                public void LoginSuccess() {
                    if (payType == 0) {
                        createWXOrder(false);
                    } else {
                        createAliOrder(false);
                    }
                }

                @Override
                public void LoginFail() {

                }
            }).show();
        } else {
            if (payType == 0) {
                createWXOrder(false);
            } else {
                createAliOrder(false);
            }
        }
    }

    /**
     * Writes the price to CApplication.vipMoney before the request so the success branch in
     * mHandler can upload it. With isOne the product switches to allVipData, the price becomes
     * ArithmeticUtils.sub of its price and discount, and the discount endpoint is used.
     */
    private void createAliOrder(boolean isOne) {
        CApplication.getInstance().vipMoney = vipData.getProductPrice();
        long productId = vipData.getId();
        String url = "http://api.vipstore.example/yg-api/pay/placeOrderAppStoreByAli";
        if (isOne) {
            productId = allVipData.getId();

            CApplication.getInstance().vipMoney = ArithmeticUtils.sub(allVipData.getProductPrice(), allVipData.getDiscount());
            url = "http://api.vipstore.example/yg-api/pay/placeOrderAppStoreDiscountByAli";
        }

        // The request body is the Gson JSON of the product id as a string plus this app's package
        // name.
        PayRo ro = new PayRo();
        ro.setProductId(productId + "");
        ro.setPackageName(PackageUtils.getPackageName(mContext));
        // The progress dialog is dismissed in both the error and the response callback.
        showDialog("提示", "获取订单中...");
        HttpBuiler.postStringBuilder(url)
                .content(new Gson().toJson(ro))
                .build()
                .execute(new GenericsCallback<AliModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("zfb:e:" + e.getMessage());
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(AliModel response, int id) {
                        LogUtils.e("zfb:onResponse:" + new Gson().toJson(response));
                        dissmiss();
                        // ConvertUtil unwraps the payload; a null payload or a null body both end
                        // in the same failure toast, otherwise the body is the order string passed
                        // to the Alipay SDK.
                        AliData data = new ConvertUtil<AliData>(mContext).convert(response);
                        if (data != null) {
                            String body = data.getBody();
                            if (body != null) {
                                startAlipay(body);
                            } else {
                                ToastUtil.showShortToast("支付宝下单失败");
                            }
                        } else {
                            ToastUtil.showShortToast("支付宝下单失败");

                        }

                    }
                });

    }

    /**
     * VIP users leave at once; for others, a launch from video returns RESULT_OK and finishes,
     * otherwise the reward-video offer is tried first.
     */
    private void checkAdType() {
        if ((boolean) SPUtils.getParam("isVip", false)) {
            finish();
        } else {
            if (isFromVideo) {
                showLeaveDialog();
            } else {
                showLeaveDialogShow();
            }
        }
    }

    /**
     * The offer appears only for a non-VIP user when the app reports the "激励视频" ad as enabled and
     * isShow is set; in every other case the activity leaves directly, with RESULT_OK when
     * launched from video.
     */
    private void showReward(){
        if(!(boolean)SPUtils.getParam("isVip",false)){
            if(CApplication.getInstance().isShowAd("激励视频")&& isShow) {
                new OpenVipDialog(mContext, new UpdateListener() {
                    @Override
                    public void update() {
                        // The user accepted the offer: the reward flag is cleared so a reward from
                        // an earlier ad cannot carry over, then the ad is loaded behind a progress
                        // dialog.
                        isReward = false;
                        showDialog("提示","获取资源中，请稍后...");
                        RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, new RewardVideoExListener() {
                            @Override
                            public void onRewardFailed(Object adInfo) {
                                dissmiss();
                            }

                            @Override
                            public void onRewardedVideoAdLoaded() {
                                dissmiss();
                                RewardVideoAdUtil.getInstance().showAd(VipActivity.this);
                            }

                            @Override
                            public void onReward(ATAdInfo obj) {
                                // Records that the reward was earned so onClose can tell a
                                // completed view from an early close.
                                isReward = true;
                            }

                            @Override
                            public void onClose(ATAdInfo adInfo) {
                                // After a rewarded view, isOne and isVipBack are raised on the
                                // application object before leaving; a close without reward just
                                // finishes.
                                if (isReward) {
                                    CApplication.getInstance().isOne = true;
                                    CApplication.getInstance().isVipBack = true;
                                    if(isFromVideo){
                                        showLeaveDialog();
                                    }else {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        if(isReward) {
                            CApplication.getInstance().isVipBack = true;
                        }else{
                            CApplication.getInstance().isVipBack = false;
                        }
                        if(isFromVideo){
                            showLeaveDialog();
                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void exit() {
                    }
                }).show();
            }else{
                if(isFromVideo){
                    showLeaveDialog();
                }else {
                    finish();
                }
            }
        }else{
            finish();
        }
    }


    /**
     * No dialog is shown: it sets RESULT_OK with an empty intent and finishes, so a caller that
     * started this screen for a result receives OK.
     */
    private void showLeaveDialog() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void showLeaveDialogShow() {
        showReward();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is handled; returning true consumes it so the
        // default finish does not run, and repeated events fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            checkAdType();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * string is posted to mHandler as an SDK_PAY_FLAG message.
     */
    private void startAlipay(String info) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(VipActivity.this);
            String result = alipay.pay(info, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The order always uses vipData's id; isOne only swaps the endpoint. No price is stored here,
     * unlike the Alipay path.
     */
    private void createWXOrder(boolean isOne) {
        PayRo ro = new PayRo();
        ro.setProductId(vipData.getId() + "");
        ro.setPackageName(PackageUtils.getPackageName(mContext));
        String url = "http://api.vipstore.example/yg-api/pay/placeOrderByWx";
        if (isOne) {
            url = "http://api.vipstore.example/yg-api/pay/placeOrderByWx1";
        }
        HttpBuiler.postStringBuilder(url)
                .content(new Gson().toJson(ro))
                .build()
                .execute(new GenericsCallback<WXPayModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(WXPayModel response, int id) {
                        dissmiss();
                        // A null payload ends silently with no toast.
                        WXPayData data = new ConvertUtil<WXPayData>(mContext).convert(response);
                        if (data != null) {
                            // The WeChat API object is created and registered with the app id
                            // returned by the server, which is also saved under "wx_pay_id" in
                            // preferences.
                            IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, data.getAppid());
                            api.registerApp(data.getAppid());
                            SPUtils.setParam("wx_pay_id", data.getAppid());

                            // Every PayReq field is copied straight from the server's signed order
                            // data; the package value comes from getPackage1.
                            PayReq request = new PayReq();
                            request.appId = data.getAppid();
                            request.partnerId = data.getPartnerid();
                            request.prepayId = data.getPrepayid();
                            request.nonceStr = data.getNoncestr();
                            request.packageValue = data.getPackage1();
                            request.timeStamp = data.getTimestamp();
                            request.sign = data.getSign();
                            // sendReq only reports whether the request could be handed to WeChat;
                            // the payment outcome is picked up later in onResume through
                            // isWXPaySuccess.
                            boolean f = api.sendReq(request);
                            if (!f) {
                                ToastUtil.showShortToast("发起微信支付失败");
                            }
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a VIP status refresh; other results are
        // ignored.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    getVipInfo(true);
                }
                break;
        }

    }

    /**
     * Returns without a request when no token is stored. The stored VIP flag is set true when
     * endTime is longer than 10 characters, cleared when the payload is null, and left as it was
     * when endTime is null or too short. For example, a 10-character value reports "not VIP"
     * without changing the flag.
     */
    private void getVipInfo(boolean isShowDialog) {
        if (SPUtils.getParam("token", "").toString().isEmpty()) {
            return;
        }
        showDialog("title", "正在更新VIP状态...");
        HttpBuiler.postStringBuilder("http://api.vipstore.example/yg-api/pay/getUserVipStatus")
                .content("")
                .build()
                .execute(new GenericsCallback<UserVipModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                    }

                    @Override
                    public void onResponse(UserVipModel response, int id) {
                        dissmiss();
                        UserVipData data = new ConvertUtil<UserVipData>(mContext).convert(response);
                        if (data != null) {
                            if (data.getEndTime() != null && !data.getEndTime().isEmpty() && data.getEndTime().length() > 10) {
                                SPUtils.setParam("isVip", true);
                                detachFloat();
                                ToastUtil.showShortToast("您已是VIP");
                            } else {
                                ToastUtil.showShortToast("您还不是VIP");
                            }
                        } else {
                            SPUtils.setParam("isVip", false);
                            ToastUtil.showShortToast("您还不是VIP");
                        }
                    }
                });
    }

    /**
     * The first item named "终身会员" is checked and becomes both vipData and allVipData, and its
     * price goes to vipMoney. With no such item, the first item is checked and allVipData stays
     * null. An empty list selects nothing, and an error only hides the dialog.
     */
    private void getProduct() {
        VipRo ro = new VipRo();
        ro.setPackageName(PackageUtils.getPackageName(mContext));
        showDialog("提示", "获取会员价格中，请稍后...");
        HttpBuiler.postStringBuilder("http://api.vipstore.example/yg-api/pay/getProductList")
                .content(new Gson().toJson(ro))
                .build()
                .execute(new GenericsCallback<VipModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                    }

                    @Override
                    public void onResponse(VipModel response, int id) {
                        dissmiss();
                        List<VipData> data = new ConvertUtil<List<VipData>>(mContext).convert(response);
                        if (data != null) {
                            boolean f = false;
                            for (VipData vip : data) {
                                if (vip.getProductName().equals("终身会员")) {
                                    vip.setCheck(true);
                                    vipData = vip;
                                    allVipData = vip;

                                    CApplication.getInstance().vipMoney = vip.getProductPrice();
                                    f = true;
                                    break;
                                }
                            }
                            // The size check keeps an empty list from reaching get(0); the grid is
                            // still built, just with no items.
                            if (!f && data.size() > 0) {
                                data.get(0).setCheck(true);
                                vipData = data.get(0);
                            }
                            initAdapter(data);

                        }
                    }
                });

    }

    /**
     * The grid and the click handler share the same list instance, so the check flags set here are
     * what the adapter draws.
     */
    private void initAdapter(List<VipData> dataList) {
        VipAdapter adapter = new VipAdapter(dataList);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one item
                // checked; notifyDataSetChanged then redraws all cells, including the one that
                // lost its check.
                for (VipData data : dataList) {
                    data.setCheck(false);
                }
                dataList.get(position).setCheck(true);
                vipData = dataList.get(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Adds 8 extra pixels between lines with a multiplier of 1. LinkMovementMethod is needed for
     * the ClickableSpan appended below to receive taps.
     */
    private void initPrivacyTv(TextView view) {
        view.setLineSpacing(8, 1F);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        String one_key_login_privacy_protocol_prefix = "支付即同意";
        String one_key_login_privacy_protocol_business = "《会员服务协议》";
        view.setText(one_key_login_privacy_protocol_prefix);
        view.append(generateSpan(one_key_login_privacy_protocol_business, getString(R.string.vip_url)));
    }

    /**
     * The span covers the whole text; a tap opens WebActivity with the link and the link text as
     * "url" and "title" in the bundle.
     */
    private SpannableString generateSpan(String text, String jumpUrl) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", jumpUrl);
                bundle.putString("title", text);
                toClass(WebActivity.class, bundle);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    // A fully opaque ARGB colour, with the underline removed so the link is shown
                    // by colour alone.
                    ds.setColor(0xFFFF78EA);
                    ds.setUnderlineText(false);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before finishing so it cannot close the next VipActivity that
        // resumes.
        if (CApplication.getInstance().isWXPaySuccess) {
            CApplication.getInstance().isWXPaySuccess = false;
            finish();
        }
    }

    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        // 获取View的可见区域
        boolean visible = view.getLocalVisibleRect(rect);
        // 如果View完全不可见，则返回false，否则返回true
        return visible;
    }

    /**
     * Makes the panel visible, then slides it up from one panel-height below its place to zero
     * over 500 ms with an overshoot. If the panel has not been laid out yet, its height is 0 and
     * there is no slide.
     */
    private void showBottomView() {
        view_bottom.setVisibility(View.VISIBLE);
        // 创建一个ObjectAnimator，用于从屏幕底部滑出view_bottom
        ObjectAnimator animator = ObjectAnimator.ofFloat(view_bottom, "translationY", view_bottom.getHeight(), 0);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(500);
        animator.start();
    }
    /**
     * Slides the panel down by its own height over 300 ms and only sets it to GONE when the
     * animation ends, so it stays visible while moving.
     */
    private void hideBottomView() {
        // 创建一个ObjectAnimator，用于将view_bottom从屏幕底部向下滑出
        ObjectAnimator animator = ObjectAnimator.ofFloat(view_bottom, "translationY", 0, view_bottom.getHeight());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view_bottom.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Loads the "插屏" interstitial and shows it as soon as it loads; close and load-failure
     * callbacks do nothing, so the screen continues either way.
     */
    private void showInter(){
        InterstitialAdUtil.getInstance().loadAd(this, "插屏", new IntersititialAdListener() {
            @Override
            public void adLoaded() {
                InterstitialAdUtil.getInstance().showAd();
            }

            @Override
            public void adClose() {
            }

            @Override
            public void adLoadFail(AdError err) {

            }
        });
    }

    private void initScroll(){
    }

    @Override
    protected String getPlacementId() {
        return "热启动开屏1";
    }

    @Override
    protected String getScenarioId() {
        return "热启动开屏1";
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }
}

/*
 * Builds the account screen. It shows the stored login profile, the VIP status, two teenager-mode
 * controls, a banner ad and a native ad, and routes taps to login, the legal pages, feedback, VIP
 * purchase, logout and account deletion. Profile fields come from SPUtils preferences, and
 * onResume re-reads them each time the fragment comes back; whenever a token is stored, it also
 * asks the server for VIP status. getVipInfo writes the isVip flag, updates the VIP labels and
 * then calls initNative, so the native ad is decided only after a status reply. Logout and
 * deletion post to the server and, on a 200 code, reset the same views to the logged-out look
 * before calling initNative again.
 */
package com.almelio.xuninanyou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.blankj.utilcode.util.LogUtils;
import com.almelio.xuninanyou.JXJLApplication;
import com.almelio.xuninanyou.R;
import com.almelio.xuninanyou.activity.AboutActivity;
import com.almelio.xuninanyou.activity.FeedbackActivity;
import com.almelio.xuninanyou.activity.FreeVipActivity;
import com.almelio.xuninanyou.jy.AdJyUtils;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.ad.NativeListener;
import com.calbevik.common.ad.util.BannerAdUtil;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.dialog.LoginDialog;
import com.calbevik.common.dialog.PublicTextDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.myinterface.PublicTextDialogInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;

import okhttp3.Call;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {

    /**
     * cvLoginout and cvDeleteUser are shown only while a token is stored, and are hidden again on
     * logout, deletion or an empty token. ll_pingjia opens the free-VIP flow, and its visibility
     * follows sendVipSwitch.
     */
    private LinearLayout cvLoginout,cvDeleteUser,ll_pingjia;
    private ImageView imgPhoto,imgVip,iv_teenager;
    /**
     * tvBuyVip is the purchase label, switched between buy and renew text. tvVip shows either the
     * expiry line or the VIP prompt. tvVipType is an extra entry whose visibility depends on the
     * stored loginChannel being YK.
     */
    private TextView tvNickname,tvUserId,tvBuyVip,tvVip,tvVipType;
    private SwitchMaterial sm_teenager;
    /**
     * The live customer service row. It is shown when getVipInfo gets status 1 and hidden for any
     * other status; a null reply leaves it as it is.
     */
    private LinearLayout ll_sskf;
    /**
     * atNativeAdView holds the native ad that initNative loads. banner is the container
     * BannerAdUtil fills in initData.
     */
    private ATNativeAdView atNativeAdView;
    private FrameLayout banner;


    @Override
    protected int setLayout() {
        // Layout that supplies every id bound in initView.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Binds the views. The listeners in initClick and the updates in initData and onResume
        // dereference these fields, so this binding has to happen first.
        tvBuyVip = (TextView) fvbi(R.id.tv_vip);
        imgVip = (ImageView) fvbi(R.id.img_vip);
        imgPhoto = (ImageView) fvbi(R.id.img_user_photo);
        tvNickname = (TextView) fvbi(R.id.tv_user_nickname);
        tvUserId = (TextView) fvbi(R.id.tv_user_id);
        cvLoginout = (LinearLayout) fvbi(R.id.ll_user_loginout);
        sm_teenager = (SwitchMaterial) fvbi(R.id.sm_teenager);
        ll_sskf = (LinearLayout) fvbi(R.id.ll_sskf);
        cvDeleteUser = (LinearLayout) fvbi(R.id.ll_user_delete_user);
        tvVip = (TextView) fvbi(R.id.tv_vip_date);
        tvVipType = (TextView) fvbi(R.id.tv_vip_type);
        atNativeAdView = (ATNativeAdView) fvbi(R.id.native_ad_view);
        banner = (FrameLayout) fvbi(R.id.banner);
        ll_pingjia = (LinearLayout) fvbi(R.id.ll_pingjia);
        iv_teenager = (ImageView) fvbi(R.id.iv_teenager);
        // The switch starts from the stored teenager flag, which is false when unset. This flag is
        // separate from isTeenagerOpen, which drives the iv_teenager icon instead.
        sm_teenager.setChecked((Boolean) SPUtils.getParam("teenager", false));
    }

    @Override
    protected void initData() {
        // Requests VIP status straight away, even with no token stored. The reply, and not this
        // method, makes the first initNative call.
        getVipInfo();

        // Loads the banner for the placement key Banner into the banner container.
        BannerAdUtil.getInstance().showAd(requireContext(), "Banner", banner);

        // The free-VIP row follows the application-wide sendVipSwitch, read once when the data is
        // set up.
        if (CApplication.getInstance().sendVipSwitch){
            ll_pingjia.setVisibility(View.VISIBLE);
        }else {
            ll_pingjia.setVisibility(View.GONE);
        }

        // The icon reflects isTeenagerOpen and shows closed when the key is unset.
        if((Boolean) SPUtils.getParam("isTeenagerOpen", false)) {
            iv_teenager.setImageResource(R.mipmap.icon_teenager_open);
        }else {
            iv_teenager.setImageResource(R.mipmap.icon_teenager_close);

        }
    }

    /**
     * Set after the first successful native load, so later calls only reveal the existing view
     * instead of loading another ad. A failed load leaves it false, and the next call tries again.
     */
    private boolean atNativeShowed = false;
    private void initNative() {
        // Three outcomes: a disabled placement or a VIP user hides the view; otherwise the ad is
        // loaded the first time and simply shown again after that. Each VIP reply, logout and
        // deletion runs this, so a user who stops being VIP gets the ad back.
        if (CApplication.getInstance().isShowAd("原生")) {
            if (CApplication.getInstance().getIsVip()) {
                atNativeAdView.setVisibility(View.GONE);
            } else {
                if (!atNativeShowed) {
                    // Width and height are read when this runs, so they follow the view's current
                    // layout; Android reports 0 for both before the first layout pass.
                    int x = atNativeAdView.getWidth();
                    int y = atNativeAdView.getHeight();
                    NativeAdUtil nativeAdUtil = new NativeAdUtil();
                    nativeAdUtil.loadNativeAd(mContext, "原生", x, y, atNativeAdView, new ATNativeNetworkListener() {
                        @Override
                        public void onNativeAdLoaded() {
                            // Display happens only inside the load callback. The close callback is
                            // empty, so closing the ad leaves the view in place.
                            nativeAdUtil.showNativeAd("原生", new NativeListener() {
                                @Override
                                public void onCloseAd(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                                }
                            });
                            atNativeShowed = true;
                        }

                        @Override
                        public void onNativeAdLoadFail(AdError adError) {
                        }
                    });
                }else {
                    atNativeAdView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            atNativeAdView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initClick() {
        // Flips the stored isTeenagerOpen value and swaps the icon to match. The stored value, not
        // the icon, decides the direction, so a stale icon cannot invert the toggle.
        fvbi(R.id.iv_teenager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((Boolean) SPUtils.getParam("isTeenagerOpen", false)) {
                    SPUtils.setParam("isTeenagerOpen",false);
                    iv_teenager.setImageResource(R.mipmap.icon_teenager_close);
                }else {
                    SPUtils.setParam("isTeenagerOpen",true);
                    iv_teenager.setImageResource(R.mipmap.icon_teenager_open);

                }

            }
        });

        // Leads to toFree, which may ask for a login before opening the free-VIP page.
        fvbi(R.id.ll_pingjia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toFree();
            }
        });

        // Back closes the whole host activity, not just this fragment.
        fvbi(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().finish();
            }
        });

        fvbi(R.id.ll_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nickname label doubles as the login flag: the dialog opens only while the
                // label shows the not-logged-in text. A logged-in user with an empty stored
                // nickname also gets that text, so the dialog can still open for them.
                if (tvNickname.getText().toString().equals("未登录")) {
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            // After a successful dialog the code re-checks the stored token. Only
                            // a non-empty token fills in the profile and fetches VIP status;
                            // otherwise the logged-out look is restored.
                            if (!SPUtils.getParam("token", "").toString().isEmpty()) {
                                if (!SPUtils.getParam("nickname", "").toString().isEmpty()) {
                                    tvNickname.setText(SPUtils.getParam("nickname", "").toString());
                                } else {
                                    tvNickname.setText("未登录");
                                }
                                if (!SPUtils.getParam("headimgurl", "").toString().isEmpty()) {
                                    // A headimgurl of exactly "1" selects the bundled logo. Any
                                    // other non-empty value is loaded as a circular image, and an
                                    // empty value leaves the current picture untouched.
                                    if (SPUtils.getParam("headimgurl", "").toString().equals("1")){
                                        ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                    }else {
                                        ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl", "").toString(), imgPhoto);
                                    }

                                }
                                if (!SPUtils.getParam("userNumber", "").toString().isEmpty()) {
                                    tvUserId.setText("ID:" + SPUtils.getParam("userNumber", "").toString());
                                }
                                cvDeleteUser.setVisibility(View.VISIBLE);
                                cvLoginout.setVisibility(View.VISIBLE);
                                // Fetches VIP status for the new account, which also re-runs
                                // initNative for it.
                                getVipInfo();

                            } else {
                                tvNickname.setText("未登录");
                                tvVip.setText("开通VIP，畅享高级功能");
                                tvVipType.setVisibility(View.GONE);
                                cvDeleteUser.setVisibility(View.GONE);
                                cvLoginout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void LoginFail() {
                        }
                    }).show();
                }
            }
        });

        fvbi(R.id.ll_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBack and setBackFromSec are both set for each page opened from here:
                // agreement, privacy, feedback and about. The live service row further down sets
                // neither.
                JXJLApplication.getInstance().isBack = true;
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                // The address comes from a string resource, unlike the live service page, whose
                // address is written inline.
                bundle.putString("url", getString(R.string.base_url_user_agreement));
                toClass(WebActivity.class, bundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JXJLApplication.getInstance().isBack = true;
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", getString(R.string.base_url_user_privacy));
                toClass(WebActivity.class, bundle);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_user_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JXJLApplication.getInstance().isBack = true;
                toClass(FeedbackActivity.class);
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        fvbi(R.id.ll_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JXJLApplication.getInstance().isBack = true;
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                AdJyUtils.INSTANCE.setBackFromSec(true);
            }
        });
        // Opens the live service page in WebActivity with only a title and an address; no back
        // flags are set on this path.
        ll_sskf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "实时客服");
                bundle.putString("url", "https://support.app.example/chatlink.html");
                toClass(WebActivity.class,bundle);
            }
        });

        // Logout runs only after the user confirms, and cancel does nothing.
        cvLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PublicTextDialog(mContext, "提示", "是否确认退出当前用户", new PublicTextDialogInterface() {
                    @Override
                    public void enterClick() {
                        loginOut();
                    }

                    @Override
                    public void cancleClick() {
                    }

                }).show();
            }
        });

        // Stores the switch state under teenager on every change; nothing on this screen reads it
        // back except initView.
        sm_teenager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SPUtils.setParam("teenager", true);
                } else {
                    SPUtils.setParam("teenager", false);
                }
            }
        });

        // Deletion also needs confirmation, because the server call cannot be undone from here.
        cvDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PublicTextDialog(mContext, "提示", "是否确认注销账户，注销后不可恢复", new PublicTextDialogInterface() {
                    @Override
                    public void enterClick() {
                        deleteUser();
                    }

                    @Override
                    public void cancleClick() {
                    }

                }).show();
            }
        });
        // Opens the purchase screen; onResume then refreshes the VIP state when the user returns.
        fvbi(R.id.ll_to_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(VipActivity.class);
            }
        });
        // Only a stored loginChannel of YK opens a login dialog from this entry; for other
        // channels a tap does nothing. The success handling mirrors the ll_to_login handler, so a
        // change to one should be made to both.
        tvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getParam("loginChannel", "").toString().equals("YK")) {
                    new LoginDialog(mContext, new LoginListener() {
                        @Override
                        public void LoginSuccess() {
                            if (!SPUtils.getParam("token", "").toString().isEmpty()) {
                                if (!SPUtils.getParam("nickname", "").toString().isEmpty()) {
                                    tvNickname.setText(SPUtils.getParam("nickname", "").toString());
                                } else {
                                    tvNickname.setText("未登录");
                                }
                                if (!SPUtils.getParam("headimgurl", "").toString().isEmpty()) {
                                    if (SPUtils.getParam("headimgurl", "").toString().equals("1")){
                                        ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                                    }else {
                                        ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl", "").toString(), imgPhoto);
                                    }

                                }
                                if (!SPUtils.getParam("userNumber", "").toString().isEmpty()) {
                                    tvUserId.setText("ID:" + SPUtils.getParam("userNumber", "").toString());
                                }
                                cvDeleteUser.setVisibility(View.VISIBLE);
                                cvLoginout.setVisibility(View.VISIBLE);
                                getVipInfo();

                            } else {
                                tvNickname.setText("未登录");
                                tvVip.setText("开通VIP，畅享高级功能");
                                tvVipType.setVisibility(View.GONE);
                                cvDeleteUser.setVisibility(View.GONE);
                                cvLoginout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void LoginFail() {
                        }
                    }).show();
                }
            }
        });
    }

    //退出登录
    private void loginOut() {
        // The progress dialog is dismissed in both callbacks. A reply with a code other than 200
        // only closes it and leaves the profile on screen.
        showDialog("提示", "退出登录中，请稍后....");
        HttpBuiler.postStringBuilder("https://api.app.example/yg-api/wechatApp/userLogout")
                .content("")
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast("退出失败");
                    }

                    @Override

                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ConvertUtil<PublicData> convertUtil = new ConvertUtil<>(mContext);
                        convertUtil.convert(response);
                        if (response.getCode() == 200) {
                            // This check runs before isVip is cleared below, so it sees the state
                            // the user had before logging out.
                            if (CApplication.getInstance().getIsVip() && getActivity() != null) {
                                ((BaseActivity) getActivity()).showFloat();
                            }
                            // Only token, isVip and loginChannel are cleared. nickname, headimgurl
                            // and userNumber stay stored, but onResume ignores them because it
                            // keys everything off the token.
                            SPUtils.setParam("token", "");
                            SPUtils.setParam("isVip",false);
                            SPUtils.setParam("loginChannel", "");
                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);
                            tvNickname.setText("未登录");
                            tvUserId.setText("");
                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            ToastUtil.showShortToast("退出成功");
                            cvDeleteUser.setVisibility(View.GONE);
                            cvLoginout.setVisibility(View.GONE);
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                            // Re-evaluates the native ad for the logged-out state.
                            initNative();
                        }
                    }
                });

    }

    //注销用户
    private void deleteUser() {
        // Same request flow as logout, against the deletion endpoint.
        showDialog("提示", "注销用户中，请稍后....");
        HttpBuiler.postStringBuilder("https://api.app.example/yg-api/wechatApp/deleteUser")
                .content("")
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast("注销失败");
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ConvertUtil<PublicData> convertUtil = new ConvertUtil<>(mContext);
                        convertUtil.convert(response);
                        if (response.getCode() == 200) {
                            // Deletion wipes every preference, including both teenager flags,
                            // whereas logout clears only three keys.
                            SPUtils.clearAll();
                            imgPhoto.setImageResource(R.mipmap.icon_user_photo_bg);
                            tvNickname.setText("未登录");
                            ToastUtil.showShortToast("注销成功");
                            cvDeleteUser.setVisibility(View.GONE);
                            cvLoginout.setVisibility(View.GONE);
                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            tvUserId.setText("");
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                            if (CApplication.getInstance().getIsVip() && getActivity() != null) {
                                ((BaseActivity) getActivity()).showFloat();
                            }
                            // Re-evaluates the native ad once the account has been removed.
                            initNative();

                        }
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs whether a token is present when the fragment resumes.
        LogUtils.e("dsds:" + !SPUtils.getParam("token", "").toString().isEmpty());
        // Re-reads the profile every time the fragment resumes, so anything stored while another
        // screen was open shows on return. A non-empty token is the only login test used here.
        if (!SPUtils.getParam("token", "").toString().isEmpty()) {
            if (!SPUtils.getParam("nickname", "").toString().isEmpty()) {
                tvNickname.setText(SPUtils.getParam("nickname", "").toString());
            } else {
                tvNickname.setText("未登录");
            }
            if (!SPUtils.getParam("headimgurl", "").toString().isEmpty()) {
                if (SPUtils.getParam("headimgurl", "").toString().equals("1")){
                    ImageLoaderManager.loadCircleImage(mContext, com.calbevik.common.R.mipmap.icon_logo_bg, imgPhoto);
                }else {
                    ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl", "").toString(), imgPhoto);
                }

            }
            if (!SPUtils.getParam("userNumber", "").toString().isEmpty()) {
                tvUserId.setText("ID:" + SPUtils.getParam("userNumber", "").toString());
            }
            cvDeleteUser.setVisibility(View.VISIBLE);
            cvLoginout.setVisibility(View.VISIBLE);
            // tvVipType is made visible for YK logins but never hidden on this path; getVipInfo
            // sets its final state when its reply arrives.
            if (SPUtils.getParam("loginChannel", "").toString().equals("YK")){
                tvVipType.setVisibility(View.VISIBLE);
            }
            getVipInfo();

        } else {
            tvNickname.setText("未登录");
            tvVip.setText("开通VIP，畅享高级功能");
            // INVISIBLE keeps the entry's space in the layout, while the other logged-out paths
            // use GONE.
            tvVipType.setVisibility(View.INVISIBLE);
            cvDeleteUser.setVisibility(View.GONE);
            cvLoginout.setVisibility(View.GONE);
        }

    }

    /**
     * 获取会员状态
     */

    private void getVipInfo() {
        // Posts an empty body and lets the converter unwrap the reply into UserVipData; a null
        // result is treated as non-VIP. onError only dismisses any progress dialog, so the views
        // and the ad stay as they were.
        HttpBuiler.postStringBuilder("https://api.app.example/yg-api/pay/getUserVipStatus")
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
                        ConvertUtil<UserVipData> convertUtil = new ConvertUtil<>(mContext);
                        UserVipData userVipData = convertUtil.convert(response);
                        if (userVipData != null) {
                            LogUtils.json(userVipData);
                            // Status 1 is the only VIP case; every other value takes the non-VIP
                            // branch.
                            if (userVipData.getStatus()==1){
                                // Keeps the first ten characters of the end time and appends the
                                // expiry suffix, so the end time must be at least ten characters
                                // long.
                                tvVip.setText(userVipData.getEndTime().substring(0, 10) + "到期");
                                SPUtils.setParam("isVip",true);
                                ll_sskf.setVisibility(View.VISIBLE);
                                tvBuyVip.setText("立即续费");
                                tvVip.setVisibility(View.VISIBLE);
                                if (SPUtils.getParam("loginChannel", "").toString().equals("YK")) {
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else {
                                    tvVipType.setVisibility(View.GONE);
                                }
                                // VIP users get the floating view detached. The logout and
                                // deletion paths call showFloat to bring it back.
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).detachFloat();
                                }
                            }else {
                                ll_sskf.setVisibility(View.GONE);
                                SPUtils.setParam("isVip",false);
                                tvVip.setText("开通VIP，畅享高级功能");
                                imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                                tvBuyVip.setText("立即购买");
                                if (SPUtils.getParam("loginChannel", "").toString().equals("YK")) {
                                    tvVipType.setVisibility(View.VISIBLE);
                                }else {
                                    tvVipType.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            SPUtils.setParam("isVip",false);
                            tvVip.setText("开通VIP，畅享高级功能");
                            tvVipType.setVisibility(View.GONE);
                            imgVip.setImageResource(R.mipmap.icon_un_vip_bg);
                            tvBuyVip.setText("立即购买");
                        }
                        // Runs for both VIP and non-VIP replies, after the stored flag has been
                        // written above.
                        initNative();
                    }
                });
    }

    /**
     * Needs both a stored token and a non-zero userId before it opens the free-VIP page. If either
     * is missing, it shows a prompt and the login dialog, and a successful login jumps straight
     * there without checking again. A failed login does nothing.
     */
    private void toFree(){
        //未登录时先弹出登录框
        if (((String) SPUtils.getParam("token", "")).isEmpty()) {
            ToastUtil.showShortToast("请先登录");
            new LoginDialog(requireContext(), new LoginListener() {
                @Override
                public void LoginSuccess() {
                    jump();
                }

                @Override
                public void LoginFail() {

                }
            }).show();
        } else if (((Long) SPUtils.getParam("userId", 0L)) == 0L){
            // The userId value is cast to Long, so it must be stored as a long; the default of 0
            // routes to login.
            ToastUtil.showShortToast("请先登录");
            new LoginDialog(requireContext(), new LoginListener() {
                @Override
                public void LoginSuccess() {
                    jump();
                }

                @Override
                public void LoginFail() {

                }
            }).show();
        }else {
            jump();
        }
    }

    private void jump(){
        // Starts the free-VIP screen from the host activity instead of going through toClass.
        requireActivity().startActivity(new Intent(requireActivity(), FreeVipActivity.class));
    }

}

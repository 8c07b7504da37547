/*
 * Shows a bottom-sheet login dialog offering WeChat, QQ and visitor sign-in, with all three
 * buttons gated by a privacy-consent checkbox held in isAgree. WeChat sign-in only sends an
 * authorization request through the WeChat SDK and then closes the dialog. The visitor and QQ
 * paths each fetch an OAID, post a JSON QQLoginRo to the backend, and on a converted response save
 * the token and user fields with SPUtils before calling the LoginListener. The constructor
 * registers a broadcast receiver for WeChat, and the overridden dismiss unregisters it. When the
 * saved loginChannel is "YK", the buttons are relabelled for binding and the visitor option is
 * hidden.
 */
package com.calbevik.common.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.model.User;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.model.qq.QQData;
import com.calbevik.common.myinterface.LoginListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancel is turned off at the end of the constructor, so the sheet closes only when a click
 * handler or a login callback calls dismiss.
 */
public class LoginDialog extends BottomSheetDialog {
    /**
     * Consent flag toggled by img_privacy. It starts false, so each login button shows a toast and
     * returns until the user ticks the box.
     */
    private boolean isAgree = false;
    /**
     * Construction context; the QQ path casts it to Activity, so it must be one whenever QQ login
     * is used.
     */
    private Context context;

    /**
     * WeChat API handle created by regToWx during construction; the WeChat button assumes it is
     * already set.
     */
    private IWXAPI api;
    /**
     * Replaced on each QQ button press; its openId and token are set in the login callback before
     * UserInfo reads getQQToken.
     */
    private Tencent mTencent;
    /**
     * Non-null while registered; dismiss treats null as already unregistered, so a second dismiss
     * does not unregister again.
     */
    private BroadcastReceiver wxReceiver;


    public LoginDialog(Context context, LoginListener loginListener) {
        super(context, R.style.mydialog);
        this.context = context;
        // The listener is stored on the application singleton, and the visitor and QQ callbacks
        // below also capture the constructor parameter and call it directly.
        CApplication.getInstance().setLoginListener(loginListener);
        setContentView(R.layout.dialog_login_layout);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_wechart_login = findViewById(R.id.tv_wechart_login);
        TextView tv_qq_login = findViewById(R.id.tv_qq_login);
        ImageView img_privacy = findViewById(R.id.img_privacy);
        //注册到微信
        regToWx();
        //初始化隐私政策
        initPrivacyTv(tv_content);

        // getParam falls back to "" when nothing is saved, so a first launch keeps the default
        // labels. For "YK" the visitor button is hidden and the two other buttons read as binding
        // actions.
        if (SPUtils.getParam("loginChannel", "").equals("YK")) {
            findViewById(R.id.tv_tourist_login).setVisibility(View.GONE);
            tv_wechart_login.setText("绑定微信");
            tv_qq_login.setText("绑定QQ");
        }

        findViewById(R.id.img_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ll_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same consent check appears in each login handler, and nothing is sent until
                // isAgree is true.
                if (!isAgree) {
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                // Builds the WeChat authorization request; its reply is not read in this class,
                // and the dismiss right after sendReq also unregisters wxReceiver.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_jiaxiaojingling";
                api.sendReq(req);

                dismiss();

            }
        });
        findViewById(R.id.tv_tourist_login).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isAgree) {
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                // The OAID arrives asynchronously, so the request is built and posted inside this
                // callback rather than directly in onClick.
                UMConfigure.getOaid(getContext(), new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        QQLoginRo qqLoginRo = new QQLoginRo();
                        qqLoginRo.setChannel(CApplication.getInstance().channel);
                        qqLoginRo.setAppId(getContext().getString(R.string.app_id));
                        // mjName is the app name string followed directly by the channel; for
                        // example, name "App" with channel "c1" gives "Appc1".
                        qqLoginRo.setMjName(getContext().getString(R.string.my_app_name) + CApplication.getInstance().channel);
                        qqLoginRo.setPackageName(PackageUtils.getPackageName(getContext()));
                        qqLoginRo.setOaid(oaid);
                        // Serialized with Gson; fields never set on this path, such as openId or
                        // nickName, stay null, and Gson omits null fields by default.
                        String content = new Gson().toJson(qqLoginRo);
                        Log.e("qqlogin1", content);
                        //游客登录
                        HttpBuiler.postStringBuilder("https://api.example/yg-api/wechatApp/visitorLogin")
                                .content(content)
                                .build().execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                                    // Network or parse failure shows the exception message and
                                    // reports failure, but leaves the dialog open so the user can
                                    // try again.
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtil.showShortToast(e.getMessage());
                                        loginListener.LoginFail();
                                    }

                                    @Override
                                    public void onResponse(LoginWXModel response, int id) {
                                        // A null result from convert counts as failure. Otherwise
                                        // the token is always saved, and the user fields are saved
                                        // only when getUser is non-null.
                                        ConvertUtil<LoginWXData> convertUtil = new ConvertUtil<>(getContext());
                                        LoginWXData loginWXData = convertUtil.convert(response);
                                        if (loginWXData != null) {
                                            SPUtils.setParam("token", loginWXData.getAccessToken());
                                            User user = loginWXData.getUser();
                                            if (user != null) {
                                                SPUtils.setParam("nickname", user.getNickName());
                                                SPUtils.setParam("headimgurl", user.getAvator());
                                                SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                // Saving loginChannel here is what the "YK" checks
                                                // in the constructor and on the QQ path read on
                                                // later openings.
                                                SPUtils.setParam("loginChannel", user.getLoginChannel());
                                                SPUtils.setParam("userId",user.getUserId());
                                            }
                                            ToastUtil.showShortToast("登录成功");
                                            loginListener.LoginSuccess();
                                        } else {
                                            loginListener.LoginFail();
                                        }
                                        // Reached after both a usable and an empty converted
                                        // response, so any server response closes the dialog.
                                        dismiss();
                                    }
                                });

                    }
                });
            }
        });

        findViewById(R.id.ll_login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("qq 1");
                if (!isAgree) {
                    ToastUtil.showShortToast("请阅读并同意用户协议与用户协议");
                    return;
                }
                LogUtils.e("qq 2");
                //qq登录
                mTencent = Tencent.createInstance(context.getString(R.string.qq_id), context);
                LogUtils.e("qq 3");
                // Throws ClassCastException if the dialog was built with a non-Activity context.
                // Errors, cancels and warnings at this stage only show a toast; LoginFail is not
                // called for them.
                mTencent.login((Activity) context, "all", new IUiListener() {

                    @Override
                    public void onError(UiError e) {
                        Log.e("qqlogin1", e.toString());
                        ToastUtil.showShortToast("登录失败");
                    }

                    @Override
                    public void onComplete(final Object response) {
                        LogUtils.e("qq 4");
                        String openId;
                        try {
                            LogUtils.e("qq 5");
                            JSONObject jo = new JSONObject(response.toString());
                            // A non-zero ret means failure even though onComplete fired, so the
                            // handler stops before reading the token fields.
                            if (jo.getInt("ret") != 0) {
                                ToastUtil.showShortToast("登录失败");
                                return;
                            }
                            LogUtils.e("qq 6");
                            openId = jo.getString("openid");
                            String accessToken = jo.getString("access_token");
                            int expires = jo.getInt("expires_in");
                            mTencent.setOpenId(openId);
                            // setAccessToken takes the lifetime as a string, so an expires_in of
                            // 3600 is passed as "3600".
                            mTencent.setAccessToken(accessToken, expires + "");
                            LogUtils.e("qq 7");
                        } catch (JSONException e) {
                            LogUtils.e("qq 8");
                            ToastUtil.showShortToast("登录失败");
                            Log.e("qqlogin1", e.toString());
                            throw new RuntimeException(e);
                        }
                        LogUtils.e("qq 9");
                        // Relies on the openId and token just set on mTencent; getQQToken carries
                        // them into the profile request.
                        UserInfo userInfo = new UserInfo(context, mTencent.getQQToken());
                        userInfo.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object response) {
                                LogUtils.e("qq 10");
                                // The profile JSON is mapped onto QQData; its figureurl, city,
                                // province, nickname and gender_type fields fill the backend
                                // request.
                                QQData qqData = new Gson().fromJson(response.toString(), QQData.class);
                                Log.e("qqlogin1", qqData.toString());
                                if (qqData != null) {
                                    LogUtils.e("qq 11");
                                    UMConfigure.getOaid(getContext(), new OnGetOaidListener() {
                                        @Override
                                        public void onGetOaid(String oaid) {
                                            LogUtils.e("qq 12");
                                            QQLoginRo qqLoginRo = new QQLoginRo();
                                            // When the saved loginChannel is "YK", the stored
                                            // userId is sent as well; getParam yields 0L when no
                                            // id was saved.
                                            if (SPUtils.getParam("loginChannel", "").equals("YK")) {
                                                qqLoginRo.setUserId((Long)SPUtils.getParam("userId",0L));
                                            }
                                            qqLoginRo.setAvator(qqData.getFigureurl());
                                            qqLoginRo.setMjName(getContext().getString(R.string.my_app_name) + CApplication.getInstance().channel);
                                            qqLoginRo.setOpenId(openId);
                                            qqLoginRo.setChannel(CApplication.getInstance().channel);
                                            qqLoginRo.setAppId(getContext().getString(R.string.app_id));
                                            qqLoginRo.setCity(qqData.getCity());
                                            qqLoginRo.setProvince(qqData.getProvince());
                                            qqLoginRo.setNickName(qqData.getNickname());
                                            qqLoginRo.setSex(qqData.getGender_type());
                                            qqLoginRo.setPackageName(PackageUtils.getPackageName(getContext()));
                                            qqLoginRo.setOaid(oaid);
                                            String content = new Gson().toJson(qqLoginRo);
                                            Log.e("qqlogin11", content);
                                            // Uses the same request and response handling as
                                            // visitor login, sent to the QQ-info endpoint with the
                                            // profile fields added.
                                            HttpBuiler.postStringBuilder("https://api.example/yg-api/wechatApp/saveQqInfo")
                                                    .content(content)
                                                    .build().execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            LogUtils.e("qq 13");
                                                            ToastUtil.showShortToast(e.getMessage());
                                                            loginListener.LoginFail();
                                                        }

                                                        @Override
                                                        public void onResponse(LoginWXModel response, int id) {
                                                            LogUtils.e("qq 14");
                                                            ConvertUtil<LoginWXData> convertUtil = new ConvertUtil<>(getContext());
                                                            LoginWXData loginWXData = convertUtil.convert(response);
                                                            if (loginWXData != null) {
                                                                SPUtils.setParam("token", loginWXData.getAccessToken());
                                                                User user = loginWXData.getUser();
                                                                if (user != null) {
                                                                    SPUtils.setParam("nickname", user.getNickName());
                                                                    SPUtils.setParam("headimgurl", user.getAvator());
                                                                    SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                                    SPUtils.setParam("loginChannel", user.getLoginChannel());
                                                                    SPUtils.setParam("userId",user.getUserId());
                                                                }
                                                                ToastUtil.showShortToast("登录成功");
                                                                loginListener.LoginSuccess();
                                                            } else {
                                                                loginListener.LoginFail();
                                                            }
                                                            dismiss();
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(UiError e) {
                                // Profile-fetch errors, cancels and warnings only show a toast and
                                // leave the dialog open, as at the login stage.
                                Log.e("qqlogin1", e.toString());
                                ToastUtil.showShortToast("登录失败");
                            }

                            @Override
                            public void onCancel() {
                                Log.e("qqlogin1", "onCancel");
                                ToastUtil.showShortToast("登录失败");
                            }

                            @Override
                            public void onWarning(int i) {
                                Log.e("qqlogin1", "onWarning");
                                ToastUtil.showShortToast("登录失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        Log.e("qqlogin1", "onCancel");
                        ToastUtil.showShortToast("登录失败");
                    }

                    @Override
                    public void onWarning(int i) {
                        Log.e("qqlogin1", "onWarning");
                        ToastUtil.showShortToast("登录失败");
                    }
                });
            }
        });

        // Toggles consent and swaps the checkbox image with it, so the icon matches isAgree after
        // every tap.
        img_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    isAgree = false;
                    img_privacy.setImageResource(R.mipmap.icon_normal_privacy_bg);
                } else {
                    isAgree = true;
                    img_privacy.setImageResource(R.mipmap.icon_check_privacy_bg);
                }
            }
        });

        // With cancel disabled, back press and outside taps cannot close the sheet, so wxReceiver
        // is released only through dismiss.
        setCancelable(false);

    }

    /**
     * Creates the WeChat API and registers the app id. It then keeps a receiver that registers the
     * app id again whenever the refresh broadcast arrives.
     */
    private void regToWx() {

        // The third argument, true, turns on signature checking in the WeChat SDK.
        api = WXAPIFactory.createWXAPI(getContext(), context.getString(R.string.wx_app_id), true);
        // 将应用的appId注册到微信
        api.registerApp(context.getString(R.string.wx_app_id));
        //动态监听微信启动广播进行注册到微信
        getContext().registerReceiver(wxReceiver = new BroadcastReceiver() {

            // Reads the app id through the broadcast's own context parameter, which shadows the
            // dialog's field here.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(context.getString(R.string.wx_app_id));
            }

        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    @Override
    public void dismiss() {
        // The receiver is released after the sheet closes. Clearing the field makes repeated
        // dismiss calls skip unregisterReceiver, which throws IllegalArgumentException for a
        // receiver that is no longer registered.
        super.dismiss();
        if (wxReceiver != null) {
            getContext().unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
    }

    /**
     * Builds the consent line as plain text plus two clickable spans, giving "已阅读并同意《用户协议》与《隐私政策》"
     * with each bracketed title opening its own URL.
     */
    private void initPrivacyTv(TextView tv_cancellation_content) {
        // Adds 8 px of extra line spacing and keeps the multiplier at 1.
        tv_cancellation_content.setLineSpacing(8, 1);
        //设置可点击的超链接
        tv_cancellation_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set above is needed for ClickableSpan taps to be delivered;
        // without it the titles render but do nothing.
        tv_cancellation_content.setText("已阅读并同意");
        tv_cancellation_content.append(generateSpan("《用户协议》", context.getString(R.string.user_agreement_url)));
        tv_cancellation_content.append("与");
        tv_cancellation_content.append(generateSpan("《隐私政策》", context.getString(R.string.privacy_url)));
    }

    /**
     * Wraps the whole title, from 0 to name.length(), in a single span. EXCLUSIVE_EXCLUSIVE keeps
     * text appended next to it from joining the link.
     */
    private SpannableString generateSpan(final String name, final String url) {
        SpannableString spanStr = new SpannableString(name);
        //设置可点击文字
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens WebActivity with the URL and the bracketed title passed as the extras
                // "url" and "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", name);
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with black text and no underline, so the titles
                // blend into the surrounding sentence.
                try {
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;

    }

}

/*
 * Receives WeChat's reply to an authorization request and turns the returned auth code into a
 * login on the app's own server. setData and onNewIntent both pass the current Intent to the
 * WeChat API, which calls back onReq or onResp on this activity. On success, onResp first fetches
 * an OAID from Umeng, then posts a WXLoginRo as JSON. The server's token and user fields are saved
 * through SPUtils, the application's isLogin flag is updated, and the CApplication login listener
 * hears of success or failure after the activity finishes. A denied or cancelled authorization
 * shows a failure toast and closes the activity.
 */
package com.almelio.xuninanyou.wxapi;

import android.content.Intent;
import android.util.Log;

import com.almelio.xuninanyou.JXJLApplication;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.User;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.WXLoginRo;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in setData and reused by onNewIntent, which would fail with a NullPointerException
     * if setData had not run first.
     */
    private IWXAPI mWeixinAPI;
    @Override
    protected int setLayout() {
        return com.almelio.xuninanyou.R.layout.activity_wxentry;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        // The third argument true asks the WeChat SDK to check the app signature; the app id comes
        // from a string resource.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, getString(com.almelio.xuninanyou.R.string.wx_app_id), true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected String getScenarioId() {
        return null;
    }


    /**
     * Turns off the base class's ad option; the scenario and placement ids returned beside it are
     * null.
     */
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
        // setIntent replaces the stored intent so later getIntent calls see this redirect rather
        // than the one that first launched the activity.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }
    @Override
    public void onResp(BaseResp resp) {
        Log.e("-----","errStr: "+resp.errStr);
        Log.e("-----","openId: "+resp.openId);
        Log.e("-----","transaction: "+resp.transaction);
        Log.e("-----","errCode: "+resp.errCode);
        Log.e("-----","getType: "+resp.getType());
        Log.e("-----","checkArgs: "+resp.checkArgs());
        // Only denial, cancel and success are handled; any other errCode leaves the activity open
        // with no toast and no listener call.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消

                Log.e("--------","codeeee: "+resp.errCode);

                ToastUtil.showShortToast("登录失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                // The authorization code is read by casting to SendAuth.Resp and kept final so the
                // nested callbacks below can use it.
                final String code = ((SendAuth.Resp) resp).code;
                // The server request is sent only after Umeng returns the OAID, so login waits on
                // that callback and carries the OAID in its body.
                UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String oaid) {
                        WXLoginRo loginRo = new WXLoginRo();
                        // Only when the saved loginChannel is YK is the stored userId sent along;
                        // otherwise setUserId is never called.
                        if(SPUtils.getParam("loginChannel","").equals("YK")){
                            loginRo.setUserId((Long) SPUtils.getParam("userId",0L));
                        }
                        loginRo.setChannel(CApplication.getInstance().channel);
                        // mjName joins the app name with the channel, e.g. an app name of Demo and
                        // channel store1 gives Demostore1.
                        loginRo.setMjName(getString(com.almelio.xuninanyou.R.string.app_name)+ CApplication.getInstance().channel);
                        loginRo.setCode(code);
                        loginRo.setAppId(getResources().getString(com.almelio.xuninanyou.R.string.app_id));
                        loginRo.setPackageName(PackageUtils.getPackageName(mContext));
                        loginRo.setOaid(oaid);
                        // Gson serializes the filled request object into the JSON body posted
                        // below.
                        String json = new Gson().toJson(loginRo);
                        HttpBuiler.postStringBuilder("https://api.example/yg-api/wechatApp/getAccessToken").
                                content(json).build().
                                execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // On a network or parse error, dissmiss() is called, the
                                        // error message is shown, isLogin is cleared, and the
                                        // listener gets LoginFail after finish.
                                        dissmiss();
                                        ToastUtil.showShortToast(e.getMessage());
                                        JXJLApplication.getInstance().isLogin = false;
                                        finish();
                                        CApplication.getInstance().getLoginListener().LoginFail();
                                    }

                                    @Override
                                    public void onResponse(LoginWXModel response, int id) {
                                        // ConvertUtil unwraps the response into its LoginWXData
                                        // payload; a null result is treated as login failure.
                                        LoginWXData result = new ConvertUtil<LoginWXData>(mContext).convert(response);
                                        if (result != null) {
                                            // The token is saved and isLogin set whenever a result
                                            // comes back, even if the user object is missing.
                                            SPUtils.setParam("token", result.getAccessToken());
                                            JXJLApplication.getInstance().isLogin = true;
                                            User user = result.getUser();
                                            // User fields are saved only when the server includes
                                            // a user; userNumber is stored as a String by
                                            // appending an empty string, while userId is stored as
                                            // returned.
                                            if (user != null) {
                                                SPUtils.setParam("nickname", user.getNickName());
                                                SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                                SPUtils.setParam("headimgurl", user.getAvator());
                                                SPUtils.setParam("loginChannel", user.getLoginChannel());
                                                SPUtils.setParam("userId",user.getUserId()); //用户userId

                                            }
                                            ToastUtil.showShortToast("登录成功");
                                            // finish is called before LoginSuccess, so the
                                            // listener runs while this activity is already
                                            // finishing.
                                            finish();
                                            CApplication.getInstance().getLoginListener().LoginSuccess();
                                        } else {
                                            finish();
                                            CApplication.getInstance().getLoginListener().LoginFail();
                                        }
                                        // dissmiss() runs on both the success and the null-result
                                        // branch, after the listener call.
                                        dissmiss();
                                    }
                                });
                    }
                });
                break;
        }
    }

    private void getAccess_token(String code) {
        HttpBuiler.getBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + getString(com.almelio.xuninanyou.R.string.wx_app_id)
                + "&secret=" + getString(R.string.wx_app_key) + "&code=" + code + "&grant_type=authorization_code", null)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String openid = jsonObj.getString("openid").toString().trim();
                            String access_token = jsonObj.getString("access_token").toString().trim();
                            getUserMesg(access_token, openid);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    private void getUserMesg(String access_token, String openid) {
        HttpBuiler.getBuilder("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token
                + "&openid=" + openid, null)
                .build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("------","全部数据: "+response);


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            SPUtils.setParam("nickname", jsonObject.getString("nickname"));
                            SPUtils.setParam("openid", jsonObject.getString("openid"));
                            SPUtils.setParam("headimgurl", jsonObject.getString("headimgurl"));
                            SPUtils.setParam("sex", jsonObject.getInt("sex"));

                            JXJLApplication.getInstance().isLogin = true;
                            finish();

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}

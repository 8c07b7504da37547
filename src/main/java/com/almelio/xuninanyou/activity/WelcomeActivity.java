/*
 * Runs the launch screen. After first-run privacy consent, it animates a progress bar and starts a
 * chain of asynchronous network steps, each begun from the previous step's callback. The chain
 * goes getPromote, optionally laiyuan, then jihuo and getAliyunSdkSwitch. When the device check is
 * on, it continues with getAliyunTime, initAliyunDievice and checkUserDeviceInfo, and finally
 * getAdInfo, which either loads a cold-start splash ad or falls back to toMain. Steps share
 * results through SPUtils preferences and fields on the CApplication singleton, such as the
 * channel code, which laiyuan may overwrite before later requests read it. Many error branches
 * skip straight to toMain, while a failed promote or laiyuan request still continues with jihuo.
 */
package com.almelio.xuninanyou.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.almelio.xuninanyou.JXJLApplication;
import com.almelio.xuninanyou.R;
import com.almelio.xuninanyou.model.aliyun.AliyunTime;
import com.almelio.xuninanyou.model.aliyun.AliyunTimeModel;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdModel;
import com.calbevik.common.ad.ro.UpoloadPrice;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.User;
import com.calbevik.common.model.jihuo.ActiveData;
import com.calbevik.common.model.jihuo.ActiveModel;
import com.calbevik.common.model.loginwx.LoginWXData;
import com.calbevik.common.model.loginwx.LoginWXModel;
import com.calbevik.common.model.promote.PromoteModel;
import com.calbevik.common.model.promote.PromoteWebData;
import com.calbevik.common.myinterface.AliyunDeviceListener;
import com.calbevik.common.myinterface.PrivacyPolicyInterface;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.ro.QQLoginRo;
import com.calbevik.common.util.ActiveDataUtil;
import com.calbevik.common.util.DeviceIdUtil;
import com.calbevik.common.util.PackageUtils;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.SystemUtil;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import okhttp3.Call;

/**
 * Launch screen built on BaseActivity's setLayout, setView and setData hooks. It keeps only the
 * progress animation state itself, and everything the network chain learns goes into SPUtils or
 * CApplication.
 */
public class WelcomeActivity extends BaseActivity {
    private RoundCornerProgressBar progressBar;
    private int progress = 0; // 初始进度为0
    /**
     * Created in init, so it stays null while the privacy dialog has not been accepted; onDestroy
     * checks for that before removing callbacks.
     */
    private Handler handler;
    /**
     * Self-reposting tick that advances the bar; it keeps rescheduling itself until onDestroy
     * removes it.
     */
    private Runnable runnable;

    @Override
    protected void setView() {
        progressBar = (RoundCornerProgressBar) fvbi(R.id.progressBar);
    }

    @Override
    protected void setData() {
        // isFirst is written as true only from the privacy dialog's callback, so a fresh install
        // reads the default false and sees the dialog, and nothing else starts until that callback
        // runs.
        boolean isFirst = (boolean) SPUtils.getParam("isFirst", false);
        if (!isFirst) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mContext, new PrivacyPolicyInterface() {
                @Override
                public void onPrivacyPolicy() {
					// Saving the flag before init means later launches skip the dialog even if
					// this run's network chain fails.
					SPUtils.setParam("isFirst", true);
                    init();
                }
            });
            privacyPolicyDialog.show();
        } else {
            // Returning users go straight into init without the dialog.
            init();
        }

    }

    /**
     * Starts the progress animation, prepares local storage and the device number, then enters the
     * network chain through getPromote. It is reached either directly from setData or from the
     * dialog's accept callback.
     */
    private void init() {
        // new Handler() binds to the looper of the thread calling init, and every tick below runs
        // on that looper.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // One unit per 100 ms tick, so after 5 seconds the bar has been set to 50.
                progress++; // 每次增加1的进度
                progressBar.setProgress(progress); // 更新进度

                // 延迟100毫秒后再次运行
                handler.postDelayed(runnable, 100);

            }
        };
        // 延迟100毫秒后启动进度更新
        handler.postDelayed(runnable, 100);
        //初始化本地数据库
        JXJLApplication.getInstance().initLitePal();
        //获取设备号取前11位
        JXJLApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));
        //获取推广配置
        getPromote();
    }

    /**
     * Visitor login. With a token already stored it goes straight to getPromote. Otherwise it
     * fetches the OAID, posts a QQLoginRo built from app, channel and package values, and saves
     * the returned token and user fields to SPUtils before continuing with getPromote.
     */
    private void touristLogin() {
        //判断是否登录
        if (!"".equals((String) SPUtils.getParam("token", ""))) {
            getPromote();
            return;
        }
        // getOaid delivers the id through a listener, so the whole request is built and sent
        // inside it.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtils.e("oaidoaidoaid:" + oaid);
                QQLoginRo ro = new QQLoginRo();
                ro.setChannel(CApplication.getInstance().channel);
                ro.setAppId(getString(R.string.appId));
                ro.setMjName(getString(R.string.appname) + CApplication.getInstance().channel);
                ro.setPackageName(PackageUtils.getPackageName(WelcomeActivity.this));
                ro.setOaid(oaid);
                String str = new Gson().toJson(ro);
                Log.e("qqlogin1", str);
                HttpBuiler.postStringBuilder("https://api.example/yg-api/wechatApp/visitorLogin")
                        .content(str)
                        .build()
                        .execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network error the user is told to reopen the app, and the
                                // activity closes after 1 second without moving on to getPromote.
                                ToastUtils.showShort("服务器异常,请重新打开本应用");
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onResponse(LoginWXModel model, int id) {
                                Gson g = new Gson();
                                Log.e("qqlogin1", g.toJson(model));
                                ConvertUtil<LoginWXData> convertUtil = new ConvertUtil(WelcomeActivity.this);
                                LoginWXData data = convertUtil.convert(model);
                                // A null result from ConvertUtil is treated as a failed login.
                                if (data != null) {
                                    // This is the token that the check at the start of this method
                                    // finds on later launches.
                                    SPUtils.setParam("token", data.getAccessToken());
                                    User user = data.getUser();
                                    if (user != null) {
                                        SPUtils.setParam("nickname", user.getNickName());
                                        SPUtils.setParam("headimgurl", user.getAvator());
                                        // The user number is stored as a string by concatenating
                                        // it with an empty string.
                                        SPUtils.setParam("userNumber", user.getUserNumber() + "");
                                        SPUtils.setParam("loginChannel", user.getLoginChannel());
                                        SPUtils.setParam("userId", user.getUserId());

                                        com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isLogout", false);
                                    }
                                    getPromote();
                                } else {
                                    // Unlike onError, this branch only shows the message; the
                                    // activity stays open and the chain does not continue.
                                    ToastUtils.showShort("服务器异常,请重新打开本应用");
                                }
                            }
                        });

            }
        });

    }

    /**
     * Fetches the promotion configuration for this app id, channel and package and stores it on
     * CApplication. It then picks the next step: laiyuan when isBaiduSwitch() returns 1, and jihuo
     * otherwise or on any failure.
     */
    public void getPromote() {
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                //保存OAID
                SPUtils.setParam("OAID", oaid);
                Map<String, Object> params = new HashMap<>();
                params.put("appId", getResources().getString(R.string.appId));
                params.put("channelCode", CApplication.getInstance().channel);//渠道编码
                params.put("packageName", PackageUtils.getPackageName(mContext));//包名
                params.put("oaid", oaid);
                SPUtils.setParam("OAID", oaid);
                HttpBuiler.getBuilder("http://api.example/yg-api/advertising/configuration/list", params)
                        .build()
                        .execute(new GenericsCallback<PromoteModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed configuration request does not stop the launch; it
                                // continues with jihuo using the channel as it stands.
                                jihuo();
                            }

                            @Override
                            public void onResponse(PromoteModel model, int id) {
                                ConvertUtil<PromoteWebData> convertUtil = new ConvertUtil<>(mContext);
                                PromoteWebData data = convertUtil.convert(model);
                                if (data != null) {
                                    CApplication.getInstance().setPromoteWebData(data);
                                    CApplication.getInstance().setPromoteActionLists(data.getPromoteActionList());
                                    // Only the value 1 enables laiyuan; 0 or any other number goes
                                    // to jihuo.
                                    if (data.isBaiduSwitch() == 1) {
                                        laiyuan();
                                    } else {
                                        jihuo();
                                    }
                                    // The 1/0 field becomes the boolean sendVipSwitch. When the
                                    // converted data is null, this value is left as it was.
                                    CApplication.getInstance().sendVipSwitch = data.getSendVipSwitch() == 1;
                                } else {
                                    jihuo();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Posts the OAID and package name. When the reply message differs from the fixed success text,
     * it adopts that message as the channel code. Errors and both reply outcomes proceed to jihuo.
     */
    public void laiyuan() {
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Map<String, Object> params = new HashMap<>();
                params.put("oaid", oaid);
                params.put("packageName", PackageUtils.getPackageName(WelcomeActivity.this));
                HttpBuiler.postStringBuilder("http://api.example/yg-api/advertisementController/prefix/active")
                        .content(new Gson().toJson(params))
                        .build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                jihuo();
                            }

                            @Override
                            public void onResponse(PublicData model, int id) {
                                // The message doubles as data. The success text means keep the
                                // current channel; anything else becomes the channel sent later by
                                // jihuo, getAliyunSdkSwitch, checkUserDeviceInfo and getAdInfo.
                                // getPromote has already sent the old value.
                                if (!"操作成功".equals(model.getMessage())) {
                                    //返回的信息作为渠道号
                                    CApplication.getInstance().channel = model.getMessage();
                                }
                                jihuo();
                            }
                        });
            }
        });
    }

    //激活
    public void jihuo() {
        // Reports OAID, channel, device brand and model once per install. uploadPriceFirst becomes
        // true only after a response arrives, so a failed request is retried on the next launch.
        // Either way the chain continues with getAliyunSdkSwitch.
        boolean uploadPriceFirst = (boolean) SPUtils.getParam("uploadPriceFirst", false);
        if (!uploadPriceFirst) {
            UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    UpoloadPrice upoloadPrice = new UpoloadPrice();
                    upoloadPrice.setOaid(oaid);
                    upoloadPrice.setChannel(CApplication.getInstance().channel);//渠道编码
                    upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());//手机品牌
                    upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());//手机型号
                    upoloadPrice.setPackageName(PackageUtils.getPackageName(WelcomeActivity.this));
                    upoloadPrice.setAppName(getString(R.string.appname));
                    // The version field is the constant 2, the same number getAdInfo sends as
                    // appVersion.
                    upoloadPrice.setVersion(2);
                    String content = new Gson().toJson(upoloadPrice);
                    HttpBuiler.postStringBuilder("http://api.example/yg-api/advertisementController/user/active")
                            .content(content)
                            .build()
                            .execute(new GenericsCallback<ActiveModel>(new JsonGenericsSerializator()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    getAliyunSdkSwitch();
                                }


                                @Override
                                public void onResponse(ActiveModel model, int id) {
                                    ConvertUtil<ActiveData> convertUtil = new ConvertUtil<>(mContext);
                                    ActiveData data = convertUtil.convert(model);
                                    if (data != null) {
                                        // Stored in the ActiveDataUtil singleton only when
                                        // conversion yields data; the flag below is set whether or
                                        // not it did.
                                        ActiveDataUtil.getInstance().setData(data);
                                    }
                                    SPUtils.setParam("uploadPriceFirst", true);
                                    getAliyunSdkSwitch();
                                }
                            });
                }
            });
        } else {
            getAliyunSdkSwitch();
        }
    }


    /**
     * Asks the server whether the device check is enabled for this channel, version code and
     * package. Code 200 with data true records isAliyunDeviceOpen and moves to getAliyunTime; data
     * false, any other code or an error goes to toMain.
     */
    private void getAliyunSdkSwitch() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", CApplication.getInstance().channel);
        params.put("version", CApplication.getInstance().versionCode);
        params.put("packageName", CApplication.getInstance().getPackageName());

        HttpBuiler.postStringBuilder("http://api.example/yg-api/cheating/getAliyunSdkSwitch")
                .content(new Gson().toJson(params))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(PublicData data, int id) {
                        Log.e("AliyunDevice", new Gson().toJson(data));
                        if (data.getCode() == 200) {
                            // The data field is cast directly to boolean, so the reply must carry
                            // a JSON boolean in it.
                            boolean s = (boolean) data.getData();
                            if (s) {
                                CApplication.getInstance().isAliyunDeviceOpen = true;
                                getAliyunTime();
                            } else {
                                // This path also skips getAdInfo, so with the check switched off
                                // the guide screen opens without a splash ad and without the SDK
                                // setup done there.
                                CApplication.getInstance().isAliyunDeviceOpen = false;
                                toMain();
                            }
                        } else {
                            toMain();
                        }
                    }
                });
    }

    /**
     * Reads a dictionary list in which item 0 is the re-check interval in hours and optional item
     * 1 is the VIP notice time in seconds. It then decides between running the device check again
     * and reusing the cached verdict.
     */
    private void getAliyunTime() {
        HttpBuiler.getBuilder("http://api.example/yg-api/cheating/getAliyunTime", null)
                .build()
                .execute(new GenericsCallback<AliyunTimeModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(AliyunTimeModel model, int id) {

                        ConvertUtil<List<AliyunTime>> convertUtil = new ConvertUtil<>(mContext);
                        List<AliyunTime> list = convertUtil.convert(model);
                        // A null or empty list ends the chain in toMain with no device check and
                        // no ads.
                        if (list != null && list.size() > 0) {
                            String time = list.get(0).getDictValue();
                            if (list.size() >= 2) {
                                // Seconds become milliseconds; for example, a value of 5 stores
                                // 5000.
                                CApplication.getInstance().vipNoticeTime = Integer.parseInt(list.get(1).getDictValue()) * 1000;
                            }
                            // A missing or empty interval forces a new device check on every
                            // launch.
                            if (time != null && !time.isEmpty()) {
                                //判断上次验证时间
                                long aliyunTime = (long) SPUtils.getParam("aliyunTime", 0L);
                                // 0 is the default when no verdict time has been saved, as on a
                                // first run or when checkUserDeviceInfo has never received a
                                // response.
                                if (aliyunTime == 0) {
                                    initAliyunDievice();
                                } else {
                                    //比较间隔时间是否大于设定时间
                                    long currentTime = System.currentTimeMillis(); // 获取当前时间戳

                                    // 比较时间差是否大于设定小时数的毫秒数
                                    if (currentTime - aliyunTime > Integer.parseInt(time) * 60L * 60 * 1000) {
                                        initAliyunDievice();
                                    } else {
                                        //判断全局缓存的验证结果
                                        boolean aliyunDeviceStatus = CApplication.getInstance().getAliyunDeviceStatus();
                                        if (aliyunDeviceStatus) {
                                            // 验证未通过直接跳转
                                            toMain();
                                        } else {
                                            getAdInfo();
                                        }
                                    }
                                }
                            } else {
                                initAliyunDievice();
                            }
                        } else {
                            toMain();
                        }
                    }
                });
    }

    /**
     * Initializes the device SDK through CApplication. On notice 10000 it waits 4 seconds, fetches
     * a device token on a worker thread and hands it to checkUserDeviceInfo on the UI thread. Any
     * other notice, a null token or a token code other than 10000 ends in toMain.
     */
    private void initAliyunDievice() {
        LogUtils.e("codeee:1");
        CApplication.getInstance().initAliyunDeivice(new AliyunDeviceListener() {
            @Override
            public void initDevice(int notice) {
                LogUtils.e("codeee:2::" + notice);
                if (notice == 10000) {
                    LogUtils.e("codeee:3::" + notice);
                    // The listener's calling thread is not known here, so the delay is scheduled
                    // from the UI thread, where new Handler() binds to the main looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getDeviceToken is called synchronously, so it runs on a fresh Thread
                            // after the 4000 ms wait rather than blocking the UI thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    /** Step:获取设备凭证--同步模式  */
                                    new Thread() {
                                        public void run() {
                                            SecurityToken securityToken = SecurityDevice.getInstance().getDeviceToken();
                                            // toMain can be called from this worker thread because
                                            // it posts its work to the main looper.
                                            if (securityToken != null) {
                                                if (10000 == securityToken.code) {
                                                    /* 获取成功，token发送给服务端验证合法性 */
                                                    Log.d("AliyunDevice", "token: " + securityToken.token);
                                                    // Returns to the UI thread before starting the
                                                    // verification request, so it is issued from the
                                                    // same thread as the other steps.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            checkUserDeviceInfo(securityToken.token);
                                                        }
                                                    });

                                                } else {
                                                    /* 获取失败 */
                                                    toMain();
                                                    Log.e("AliyunDevice", "getDevicetoken error, code: " + securityToken.code);
                                                }
                                            } else {
                                                /* 获取失败 */
                                                toMain();
                                                Log.e("AliyunDevice", "getDevicetoken is null.");
                                            }
                                        }
                                    }.start();


                                }
                            }, 4000);
                        }
                    });
                } else {
                    LogUtils.e("codeee:4::" + notice);
                    toMain();
                }
            }
        });
    }

    /**
     * Sends the device token together with the saved OAID, channel and package for a server
     * verdict. Any response, pass or fail, saves the current time as aliyunTime, which
     * getAliyunTime compares against its interval. An error saves nothing, so the next launch
     * checks again.
     */
    private void checkUserDeviceInfo(String deviceToken) {
        Map<String, Object> params = new HashMap<>();
        //OAID
        params.put("oaid", SPUtils.getParam("OAID", "").toString());
        //设备Token
        params.put("deviceToken", deviceToken);
        //渠道号
        params.put("channel", CApplication.getInstance().channel);
        //包名
        params.put("packageName", CApplication.getInstance().getPackageName());

        HttpBuiler.postStringBuilder("https://api.example/yg-api/cheating/checkUserInfo")
                .content(new Gson().toJson(params))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toMain();
                    }

                    @Override
                    public void onResponse(PublicData data, int id) {
                        SPUtils.setParam("aliyunTime", System.currentTimeMillis());
                        Log.e("AliyunDevice", new Gson().toJson(data));
                        // A pass needs code 200 and an empty message; a non-empty message counts
                        // as a rejection even with code 200. The status is stored inverted: false
                        // for passed and true for rejected.
                        if (data.getCode() == 200 && data.getMessage().isEmpty()) {
                            //验证通过,保存结果
                            CApplication.getInstance().setAliyunDeviceStatus(false);
                            getAdInfo();
                        } else {
                            //验证失败
                            CApplication.getInstance().setAliyunDeviceStatus(true);
                            toMain();
                        }
                    }
                });


    }

    //获取广告数据
    private void getAdInfo() {
        // Loads the ad placement list for this app, channel and OAID. With a non-empty list it
        // stores the list, calls initAdSDK, initWebViewSet and initUmeng when isSDKOpen allows,
        // and then either loads the cold-start splash placement or goes to toMain. An empty list
        // or an error goes to toMain.
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Map<String, Object> params = new HashMap<>();
                params.put("appId", getResources().getString(R.string.appId));
                params.put("channelCode", CApplication.getInstance().channel);//渠道编码
                params.put("packageName", PackageUtils.getPackageName(mContext));//包名
                params.put("appVersion", 2);
                params.put("oaid", oaid);
                HttpBuiler.getBuilder("http://api.example/yg-api/app/common/getAdvertOaid", params).build()
                        .execute(new GenericsCallback<AdModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                toMain();
                            }

                            @Override
                            public void onResponse(AdModel model, int id) {
                                ConvertUtil<List> convertUtil = new ConvertUtil<>(mContext);
                                List list = convertUtil.convert(model);
                                if (list != null && list.size() > 0) {
                                    CApplication.getInstance().setAdDataList(list);
                                    // These three setup calls happen only on this path, so
                                    // launches that reach toMain earlier in the chain never make
                                    // them.
                                    if (CApplication.getInstance().isSDKOpen()) {
                                        JXJLApplication.getInstance().initAdSDK();
                                        JXJLApplication.getInstance().initWebViewSet();
                                        JXJLApplication.getInstance().initUmeng();
                                    }

                                    // The same placement name drives the enable check and the
                                    // placement id and scene id lookups. A disabled placement goes
                                    // straight to toMain.
                                    if (CApplication.getInstance().isShowAd("冷启动开屏1")) {
                                        SplashAdUtil.getInstance().initSplashAd(mContext, CApplication.getInstance().getPlacementId("冷启动开屏1"), CApplication.getInstance().getSceneId("冷启动开屏1"), new ATSplashExListener() {
                                            @Override
                                            public void onAdLoaded(boolean b) {
                                                // When the flag is true, the guide opens through
                                                // toMain after its 500 ms delay. When it is false,
                                                // showAd receives GuideActivity's full class name,
                                                // built from the package name, and this activity
                                                // finishes immediately.
                                                if (b) {
                                                    toMain();
                                                } else {
                                                    SplashAdUtil.getInstance().showAd(PackageUtils.getPackageName(mContext) + ".activity.GuideActivity", false, 1);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onNoAdError(AdError adError) {
                                                // No fill: the guide opens as if no ad were
                                                // configured.
                                                toMain();
                                            }

                                            // This and the callbacks below are left empty, so this
                                            // activity reacts only to the load and no-fill events.
                                            @Override
                                            public void onAdShow(ATAdInfo atAdInfo) {

                                            }

                                            @Override
                                            public void onAdClick(ATAdInfo atAdInfo) {

                                            }

                                            @Override
                                            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {

                                            }

                                            @Override
                                            public void onAdLoadTimeout() {

                                            }

                                            @Override
                                            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                                            }

                                            @Override
                                            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                            }
                                        });
                                        SplashAdUtil.getInstance().loadAd();
                                    } else {
                                        toMain();
                                    }
                                } else {
                                    toMain();
                                }
                            }
                        });
            }
        });

    }


    /**
     * Opens GuideActivity after 500 ms and finishes this screen. Posting to the main looper lets
     * network callbacks and worker threads call it directly.
     */
    private void toMain() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toClass(GuideActivity.class);
                finish();
            }
        }, 500);
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }


    /**
     * Returns null here, null for the scenario id and false from isShowAd for BaseActivity's ad
     * hooks; this screen's splash ad is handled in getAdInfo instead.
     */
    @Override
    protected String getPlacementId() {
        return null;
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
    protected void onDestroy() {
        // Releases the splash ad and stops the progress ticks. handler is still null if init never
        // ran, as when the privacy dialog was not accepted.
        super.onDestroy();
        SplashAdUtil.getInstance().destroyAd();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

}

/*
 * Base screen that the app's activities extend, running one fixed startup sequence in onCreate:
 * window and status-bar styling, the subclass layout, registration with AppManager, then the
 * subclass hooks for views, data and listeners. Lifecycle callbacks add shared behaviour on top: a
 * draggable floating button is attached in onStart and removed in onStop, and analytics page
 * tracking runs in onResume and onPause. onResume also schedules a repeating jump to VipActivity
 * and refreshes login and VIP status over HTTP. It shows a splash ad flow when the subclass asks
 * for one. The progress dialog field is shared by showDialog, dissmiss and both network callbacks,
 * which close it whatever the outcome.
 */
package com.calbevik.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.util.SplashAdUtil;
import com.calbevik.common.dialog.PublicProgressDialog;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.model.vip.UserVipData;
import com.calbevik.common.model.vip.UserVipModel;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.AppManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.StatusBarUtil;
import com.calbevik.common.util.ToastUtil;
import com.calbevik.common.view.FloatingWindow.CFloatingManager;
import com.calbevik.common.view.FloatingWindow.CFloatingView;
import com.calbevik.common.view.WelcomeDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity {
    private PublicProgressDialog dialog;
    protected Context mContext;
    public boolean isUseMvvm = false;
    protected float fontSize;

    /**
     * Window in milliseconds for exitWithTips: a second back press within 3000 ms of the first one
     * finishes the screen.
     */
    private long duration = 3000;
    private long mExitTime = 0;

    protected abstract boolean isShowAd();

    protected abstract String getPlacementId();

    protected abstract String getScenarioId();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hiding the navigation bar with the sticky immersive flag lets it reappear on a swipe and
        // hide again by itself.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        mContext = this;
        // Styling runs before setContentView so the window flags and colours are in place when the
        // layout is first drawn.
        setStatusBar();
        // A subclass that inflates its own layout (for example through data binding) must have
        // isUseMvvm set to true before this runs, such as in a field initializer; otherwise
        // setLayout() is inflated here.
        if (!isUseMvvm) {
            setContentView(setLayout());
        }

        // Registered here and removed again in onDestroy, so AppManager holds only activities that
        // have not been destroyed.
        AppManager.getInstance().addActivity(this);
        // Hook order matters: views are looked up first, then data is filled in, then listeners
        // are attached to views that now exist.
        setView();
        setData();
        setClick();
    }

    /**
     * 沉浸式状态栏
     */
    private void setStatusBar() {
        // Full-screen mode makes the status bar transparent; otherwise it is painted with
        // getStatusBarColor(), which defaults to opaque white.
        if (isUseFullScreenMode()) {
            StatusBarUtil.transparencyBar(this);
        } else {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
        }

        if (isUseBlackFontWithStatusBar()) {
            // The full-screen flag is passed along so the dark-icon setting matches whichever bar
            // style was chosen above.
            StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
        }
    }

    /**
     * 是否使用沉浸式
     */
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * 使用黑色字体
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * 设置状态栏颜色
     */
    protected int getStatusBarColor() {
        return 0xffffffff;
    }



    private void tokenIsExpire() {
        // Skipped entirely when no token is stored, so logged-out users make no request; an empty
        // saved token counts as logged out.
        if (!SPUtils.getParam("token", "").toString().isEmpty()){
            HttpBuiler
                    .postStringBuilder("https://service.example/yg-api/wechatApp/userLogin")
                    .content("")
                    .build()
                    .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dissmiss();
                        }

                        @Override
                        public void onResponse(PublicData response, int id) {
                            dissmiss();
                            // The response is handed to ConvertUtil for handling; the progress
                            // dialog is closed first on both success and error.
                            new ConvertUtil<>(mContext).convert(response);
                        }
                    });
        }
    }

    public void showDialog(String text, String image) {
        // Any dialog still showing is dismissed before being replaced, so no more than one
        // progress dialog from this screen stays on screen.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = new PublicProgressDialog(this, text, image);
        dialog.show();
    }

    public void dissmiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化布局
     */
    protected abstract int setLayout();

    /**
     * 初始化界面
     */
    protected abstract void setView();

    /**
     * 初始化数据
     */
    protected abstract void setData();

    /**
     * 设置监听
     */
    protected abstract void setClick();


    /**
     * Each setBack overload requires the layout to contain an ImageView with id img_back; it is
     * made visible because the layout may hide it.
     */
    protected void setBack() {
        ImageView iv = (ImageView) fvbi(R.id.img_back);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setBack(int res) {
        ImageView iv = (ImageView) fvbi(R.id.img_back);
        iv.setImageResource(res);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Delegates the click to the caller instead of finishing, for screens that need to save or
     * confirm before leaving.
     */
    protected void setBack(BackListener backListener) {
        ImageView iv = (ImageView) fvbi(R.id.img_back);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener.backListener();
            }
        });
    }

    protected void setTitle(String title, int color) {
        TextView tv = (TextView) fvbi(R.id.tv_title);
        tv.setTextColor(color);
        tv.setText(title);
    }

    protected void setTitle(String title) {
        TextView tv = (TextView) fvbi(R.id.tv_title);
        tv.setText(title);
    }

    protected void setTitleBg(int color) {
        LinearLayout ll_title = (LinearLayout) fvbi(R.id.ll_title_bg);
        ll_title.setBackgroundColor(color);
    }


    /**
     * Unchecked cast: the caller's target type decides T, so a wrong view type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T extends View> T fvbi(int id) {
        return (T) findViewById(id);
    }

    public void toClass(Class<? extends BaseActivity> cls) {
        toClass(cls, null);
    }

    public void toClass(String cls) {
        Intent it = new Intent();
        it.setClassName(this, cls);
        startActivity(it);
    }

    public void toClass(String cls, Bundle bundle) {
        Intent it = new Intent();
        it.putExtras(bundle);
        it.setClassName(this, cls);
        startActivity(it);
    }

    /**
     * Extras are added only when a bundle is given, so toClass(cls) can pass null safely.
     */
    public void toClass(Class<? extends BaseActivity> cls, Bundle bundle) {
        Intent it = new Intent(this, cls);
        if (bundle != null)
            it.putExtras(bundle);
        startActivity(it);
    }

    /**
     * The result comes back through onActivityResult with returnCode as the request code.
     */
    public void toClass(Class<? extends BaseActivity> cls, Bundle bundle, int returnCode) {
        Intent it = new Intent(this, cls);
        if (bundle != null)
            it.putExtras(bundle);
        startActivityForResult(it, returnCode);
    }

    public void toCalss(String cls) {
        Intent it = new Intent();
        it.setClassName(this, cls);
        startActivity(it);
    }

    public void toCalss(String cls, int returnCode) {
        Intent it = new Intent();
        it.setClassName(this, cls);
        startActivityForResult(it, returnCode);
    }

    public void toCalss(String cls, Bundle bundle) {
        Intent it = new Intent();
        it.setClassName(this, cls);
        it.putExtras(bundle);
        startActivity(it);
    }


    public void toClass(Class<? extends BaseActivity> cls, int returnCode) {
        Intent it = new Intent(this, cls);
        startActivityForResult(it, returnCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);

    }

    /**
     * Set by showFloat and read by detachFloat; it stays null on the excluded screens, where
     * detachFloat does nothing.
     */
    private CFloatingManager.FloatingImp floatingImp;

    private void getVipInfo() {
        if (!SPUtils.getParam("token", "").toString().isEmpty()){
            HttpBuiler
                    .postStringBuilder("https://service.example/yg-api/pay/getUserVipStatus")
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
                            // The converted data decides the VIP flag: a null result stores false.
                            UserVipData userInfo = (UserVipData) new ConvertUtil<>(mContext).convert(response);
                            if (userInfo != null) {
                                // The flag is only written when the end time is non-empty and
                                // longer than 10 characters; otherwise the previously saved value
                                // is kept.
                                if (userInfo.getEndTime() != null && !userInfo.getEndTime().isEmpty()) {
                                    if (userInfo.getEndTime().length() > 10) {
                                        // Status 1 removes the floating VIP button at once and
                                        // stores true; any other status stores false.
                                        if (userInfo.getStatus() == 1){//有会员
                                            detachFloat();
                                            SPUtils.setParam("isVip", true);
                                        } else {
                                            SPUtils.setParam("isVip", false);
                                        }
                                    }
                                }
                            } else {
                                SPUtils.setParam("isVip", false);
                            }
                        }
                    });
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on every start and removed in onStop, so each visible period gets one floating
        // button.
        if (CApplication.getInstance().isSDKOpen()) {
            showFloat();
        }
    }

    public void showFloat() {
        // Screens are excluded by simple class name, so renaming any of those three activities
        // would make the button appear there.
        if (!getClass().getSimpleName().equals("SplashAdShowActivity") && !getClass().getSimpleName().equals("VipActivity") && !getClass().getSimpleName().equals("WelcomeActivity")) {
            floatingImp = CFloatingManager.build()
                    .setLayout(R.layout.en_floating_view)
                    .setListener(new CFloatingView.MagnetViewListener() {
                        @Override
                        public void onRemove(CFloatingView magnetView) {

                        }

                        @Override
                        public void onEndHide(CFloatingView magnetView) {

                        }

                        @Override
                        public void onEndAppear(CFloatingView magnetView) {

                        }

                        // Tapping the button opens VipActivity with isShow set to false in the
                        // extras.
                        @Override
                        public void onClick(CFloatingView magnetView) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isShow", false);
                            toClass(VipActivity.class, bundle);
                        }
                    })
                    .setIsMovable(true)
                    .setIsHideEdge(true)
                    .create();

            floatingImp.attach(this);

            Log.e("vip_floating", "添加" + getClass().getSimpleName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing on stop keeps the floating view from staying attached to a screen that is no
        // longer visible.
        detachFloat();
    }

    public void detachFloat() {
        if (floatingImp != null) {
            floatingImp.remove();
            Log.e("vip_floating", "移除" + getClass().getSimpleName());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (CApplication.getInstance().isSDKOpen()) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
        // check vip
        if (CApplication.getInstance().getAliyunDeviceStatus() && !CApplication.getInstance().getIsVip()) {
            handler.removeCallbacks(jumpRunnable);
        }
    }

    @Override
    public Resources getResources() {//字体大小适配
        Resources res = super.getResources();
        Configuration con = res.getConfiguration();
        // Only a fontSize above 0.5 replaces the system font scale; the default of 0 keeps it.
        // Example: with fontSize 1.2, all text is drawn 1.2 times its usual size.
        if (0.5 < fontSize) {
            con.fontScale = fontSize;
        }
        // Pushing the changed configuration back into the Resources makes every later lookup use
        // the overridden scale.
        res.updateConfiguration(con, res.getDisplayMetrics());
        return res;
    }

    /*
       判断点击的是否为输入框区域
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true when the touch lies outside the focused EditText. Example: left 100 and
        // width 200 give right 300, so a touch at x 300 counts as outside because the bounds are
        // strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            ((EditText) v).setCursorVisible(true);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null window token means no view holds focus, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean isForeground() {
        // Always true, so the foreground test in jumpRunnable never blocks the jump.
        return true;
    }

    /**
     * Bound to the main looper so the runnable can start activities from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Repeats every vipNoticeTime milliseconds while the device flag is on and the user is not
     * VIP; once that condition fails it stops re-posting itself.
     */
    private final Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            // start vip
            if (CApplication.getInstance().getAliyunDeviceStatus() && !CApplication.getInstance().getIsVip()) {
                if (isForeground() && !BaseActivity.this.getClass().getSimpleName().equals("SplashAdShowActivity") && !BaseActivity.this.getClass().getSimpleName().equals("VipActivity") && !BaseActivity.this.getClass().getSimpleName().equals("WelcomeActivity")) {
                    Intent intent = new Intent(BaseActivity.this, VipActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a VipActivity already in the task and
                    // closes screens above it, rather than stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                // It re-posts itself even when the jump was skipped on an excluded screen, so the
                // timer keeps running there.
                handler.postDelayed(this, CApplication.getInstance().vipNoticeTime);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        if (CApplication.getInstance().isSDKOpen()) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
        // check vip
        if (CApplication.getInstance().getAliyunDeviceStatus() && !CApplication.getInstance().getIsVip()) {
            // Paired with removeCallbacks in onPause so only the resumed screen drives the timer.
            handler.postDelayed(jumpRunnable, CApplication.getInstance().vipNoticeTime);
        }
        // Login and VIP status are refreshed on every resume, not just on creation.
        tokenIsExpire();
        getVipInfo();
        // The splash flow runs only when this screen wants ads and the application flag is set;
        // clearing the flag straight after makes it run once until the application sets it again.
        if (isShowAd() && CApplication.getInstance().isForeground()) {
            // The welcome dialog covers the screen while the ad loads and is closed in onAdLoaded
            // or onNoAdError.
            WelcomeDialog welcomeDialog = new WelcomeDialog(this);
            welcomeDialog.show();
            CApplication.getInstance().setForeground(false);
            SplashAdUtil.getInstance().initSplashAd(mContext, getPlacementId(), getScenarioId(), new ATSplashExListener() {
                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                @Override
                public void onAdLoaded(boolean b) {
                    if (b) {
                        if (welcomeDialog.isShowing()) {
                            welcomeDialog.dismiss();
                        }
                    } else {
                        if (welcomeDialog.isShowing()) {
                            welcomeDialog.dismiss();
                        }
                        // When the loaded flag is false, the ad is shown with a target activity
                        // class name and fixed arguments instead of only closing the cover.
                        SplashAdUtil.getInstance().showAd("com.moge.maoyu.activity.MainActivity", true, 2);
                    }
                }

                @Override
                public void onAdLoadTimeout() {

                }

                @Override
                public void onNoAdError(AdError adError) {
                    if (welcomeDialog.isShowing()) {
                        welcomeDialog.dismiss();
                    }
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {

                }
            });
            // Loading starts only after the listener is set, so every load result reaches the
            // callbacks above.
            SplashAdUtil.getInstance().loadAd();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login / app bar request codes
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Log.e("qqlogin", o.toString() + "");
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("qqlogin", uiError.toString() + "");
                }

                @Override
                public void onCancel() {
                    Log.e("qqlogin", "cancel");
                }

                @Override
                public void onWarning(int i) {
                    Log.e("qqlogin", "warning");
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void exitWithTips() {
        // Example: first press at 10000 ms with mExitTime 0 gives 10000 > 3000, so the toast shows
        // and mExitTime becomes 10000; a press at 11500 gives 1500, so the screen finishes.
        if (System.currentTimeMillis() - mExitTime > duration) {
            ToastUtil.showShortToast("再次返回退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}

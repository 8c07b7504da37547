package com.almelio.xuninanyou;

import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.blankj.utilcode.util.Utils;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.kongzue.dialogx.DialogX;
import com.umeng.commonsdk.UMConfigure;

public class JXJLApplication extends CApplication {

    private static JXJLApplication instance;
    public boolean isBack;
    public boolean isLogin;

    public static JXJLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        DialogX.init(this);
        UMConfigure.preInit(this, getString(R.string.umeng_key), channel);
    }

    public void initLitePal() {
    }

    public void initAdSDK() {
        ATSDK.init(this, getString(R.string.taku_app_id), getString(R.string.taku_app_key));
    }

    //多进程时WebView需使用不同的数据目录
    public void initWebViewSet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public void initUmeng() {
        UMConfigure.init(this, getString(R.string.umeng_key), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}

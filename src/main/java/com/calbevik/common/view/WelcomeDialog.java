package com.calbevik.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.calbevik.common.R;

//热启动加载开屏广告时的全屏遮罩
public class WelcomeDialog extends Dialog {

    public WelcomeDialog(Context context) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_welcome_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }
}

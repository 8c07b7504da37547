package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calbevik.common.R;

//加载中弹框
public class PublicProgressDialog extends Dialog {

    public PublicProgressDialog(Context context, String title, String content) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_progress_layout);
        ((TextView) findViewById(R.id.tv_progress_title)).setText(title);
        ((TextView) findViewById(R.id.tv_progress_content)).setText(content);
        setCancelable(false);
    }
}

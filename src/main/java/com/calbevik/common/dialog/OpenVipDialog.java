package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calbevik.common.R;
import com.calbevik.common.myinterface.UpdateListener;

//挽留弹框：看视频领取 / 关闭
public class OpenVipDialog extends Dialog {

    public OpenVipDialog(Context context, UpdateListener updateListener) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_open_vip_layout);
        findViewById(R.id.btn_open_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                updateListener.update();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                updateListener.dismiss();
            }
        });
        setCancelable(false);
    }
}

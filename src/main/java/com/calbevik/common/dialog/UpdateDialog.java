package com.calbevik.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.common.R;
import com.calbevik.common.model.UpdateData;
import com.calbevik.common.myinterface.UpdateListener;

//版本更新弹框，isForce == 1 时强制更新
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, UpdateData updateData, UpdateListener updateListener) {
        super(context, R.style.mydialog);
        if (!(context instanceof Activity)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        setContentView(R.layout.dialog_update_layout);
        boolean isForce = updateData.getIsForce() == 1;
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvCancel.setText(isForce ? "退出应用" : "以后再说");
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isForce) {
                    dismiss();
                }
                updateListener.update();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (isForce) {
                    updateListener.exit();
                } else {
                    updateListener.dismiss();
                }
            }
        });
        setCancelable(false);
    }
}

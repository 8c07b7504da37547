/*
 * Shows a reward dialog that loads a banner ad into its FrameLayout as soon as it is constructed.
 * It passes its two button taps to a PublicTextDialogInterface, and each button runs its callback
 * before dismissing.
 */
package com.calbevik.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.calbevik.common.R;
import com.calbevik.common.ad.util.BannerAdUtil;
import com.calbevik.common.myinterface.PublicTextDialogInterface;

public class RewardDialog extends Dialog {

    private FrameLayout banner;

    public RewardDialog(Context context, PublicTextDialogInterface textDialogInterface) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_reward);
        banner = findViewById(R.id.banner);
        // The ad is requested during construction, so it starts loading before show is called.
        BannerAdUtil.getInstance().showAd(context, "Banner", banner);
        findViewById(R.id.tv_dialog_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialogInterface.enterClick();
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialogInterface.cancleClick();
                dismiss();
            }
        });
        // Only outside taps are blocked; back press still cancels by default, and that path calls
        // neither callback.
        setCanceledOnTouchOutside(false);
    }
}

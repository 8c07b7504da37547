package com.calbevik.common.view.FloatingWindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calbevik.common.R;

//页面内悬浮窗：build()配置后create()，再attach到Activity
public class CFloatingManager {

    public interface FloatingImp {
        void attach(Activity activity);

        void remove();
    }

    private int layoutId;
    private CFloatingView.MagnetViewListener listener;
    private boolean isMovable = true;
    private boolean isHideEdge = false;
    private CFloatingView floatingView;

    public static CFloatingManager build() {
        return new CFloatingManager();
    }

    public CFloatingManager setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CFloatingManager setListener(CFloatingView.MagnetViewListener listener) {
        this.listener = listener;
        return this;
    }

    public CFloatingManager setIsMovable(boolean isMovable) {
        this.isMovable = isMovable;
        return this;
    }

    public CFloatingManager setIsHideEdge(boolean isHideEdge) {
        this.isHideEdge = isHideEdge;
        return this;
    }

    public FloatingImp create() {
        return new FloatingImp() {
            @Override
            public void attach(Activity activity) {
                CFloatingManager.this.attach(activity);
            }

            @Override
            public void remove() {
                CFloatingManager.this.remove();
            }
        };
    }

    private void attach(Activity activity) {
        remove();
        floatingView = new CFloatingView(activity, layoutId);
        floatingView.setMagnetViewListener(listener);
        floatingView.setMovable(isMovable);
        floatingView.setHideEdge(isHideEdge);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.base_dp_20);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(margin, margin, margin, margin * 5);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(floatingView, params);
    }

    private void remove() {
        if (floatingView != null) {
            floatingView.removeFromParent();
            floatingView = null;
        }
    }
}

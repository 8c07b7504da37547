package com.calbevik.common.view.FloatingWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

//可拖动、松手吸附到屏幕边缘的悬浮按钮
public class CFloatingView extends FrameLayout {

    public interface MagnetViewListener {
        void onRemove(CFloatingView magnetView);

        void onEndHide(CFloatingView magnetView);

        void onEndAppear(CFloatingView magnetView);

        void onClick(CFloatingView magnetView);
    }

    private MagnetViewListener listener;
    private boolean isMovable = true;
    private boolean isHideEdge = false;
    private boolean isHidden = false;
    private final int touchSlop;
    private float downRawX, downRawY, downX, downY;
    private boolean isDragging;

    public CFloatingView(Context context, int layoutId) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(layoutId, this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(CFloatingView.this);
            }
        });
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public void setMovable(boolean movable) {
        isMovable = movable;
    }

    public void setHideEdge(boolean hideEdge) {
        isHideEdge = hideEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                isDragging = false;
                if (isHidden) {
                    appear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDragging = true;
                }
                if (isDragging && isMovable) {
                    setX(downX + dx);
                    setY(downY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isDragging) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                } else if (isMovable) {
                    moveToEdge();
                }
                break;
        }
        return true;
    }

    //吸附到较近的左/右边缘，isHideEdge时半隐藏
    private void moveToEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float targetX = left ? 0 : parent.getWidth() - getWidth();
        if (isHideEdge) {
            targetX += left ? -getWidth() / 2f : getWidth() / 2f;
        }
        float targetY = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        animate().x(targetX).y(targetY).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isHideEdge) {
                    isHidden = true;
                    if (listener != null) listener.onEndHide(CFloatingView.this);
                }
            }
        }).start();
    }

    private void appear() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        boolean left = getX() < 0;
        isHidden = false;
        animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onEndAppear(CFloatingView.this);
            }
        }).start();
    }

    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (listener != null) listener.onRemove(this);
        }
    }
}

package com.almelio.xuninanyou.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.vm.MainVM;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtContent;
    @NonNull
    public final TagFlowLayout flowlayout;
    @NonNull
    public final TagFlowLayout flowlayoutTranslate;
    @NonNull
    public final ImageView imgStartWebView;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final WebView webview;

    @Bindable
    protected MainVM mVm;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtContent, TagFlowLayout flowlayout, TagFlowLayout flowlayoutTranslate,
            ImageView imgStartWebView, ImageView ivSend, FrameLayout main, RecyclerView rvList, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtContent = edtContent;
        this.flowlayout = flowlayout;
        this.flowlayoutTranslate = flowlayoutTranslate;
        this.imgStartWebView = imgStartWebView;
        this.ivSend = ivSend;
        this.main = main;
        this.rvList = rvList;
        this.webview = webview;
    }

    public abstract void setVm(@Nullable MainVM vm);

    @Nullable
    public MainVM getVm() {
        return mVm;
    }
}

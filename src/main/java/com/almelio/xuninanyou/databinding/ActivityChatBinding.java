package com.almelio.xuninanyou.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.vm.ChatVM;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarSmall;
    @NonNull
    public final EditText edtContent;
    @NonNull
    public final ImageView imgStartWebView;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webview;

    @Bindable
    protected ChatVM mVm;

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarSmall, EditText edtContent, ImageView imgStartWebView, ImageView ivSend,
            FrameLayout main, RecyclerView rvList, TextView title, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarSmall = avatarSmall;
        this.edtContent = edtContent;
        this.imgStartWebView = imgStartWebView;
        this.ivSend = ivSend;
        this.main = main;
        this.rvList = rvList;
        this.title = title;
        this.webview = webview;
    }

    public abstract void setVm(@Nullable ChatVM vm);

    @Nullable
    public ChatVM getVm() {
        return mVm;
    }
}

package com.almelio.xuninanyou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.vm.ChatListVM;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class ActivityChatListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTop1;
    @NonNull
    public final ImageView ivTop2;
    @NonNull
    public final ImageView ivTop3;
    @NonNull
    public final LinearLayout llBoyOrGirl;
    @NonNull
    public final EasyNavigationBar navigationBar;
    @NonNull
    public final RecyclerView rv;

    @Bindable
    protected ChatListVM mVm;

    protected ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTop1, ImageView ivTop2, ImageView ivTop3, LinearLayout llBoyOrGirl,
            EasyNavigationBar navigationBar, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop1 = ivTop1;
        this.ivTop2 = ivTop2;
        this.ivTop3 = ivTop3;
        this.llBoyOrGirl = llBoyOrGirl;
        this.navigationBar = navigationBar;
        this.rv = rv;
    }

    public abstract void setVm(@Nullable ChatListVM vm);

    @Nullable
    public ChatListVM getVm() {
        return mVm;
    }
}

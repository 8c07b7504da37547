package com.almelio.xuninanyou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.almelio.xuninanyou.activity.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBeian;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvContact;

    @Bindable
    protected AboutActivity mPage;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvBeian, TextView tvCompany, TextView tvContact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeian = tvBeian;
        this.tvCompany = tvCompany;
        this.tvContact = tvContact;
    }

    public abstract void setPage(@Nullable AboutActivity page);

    @Nullable
    public AboutActivity getPage() {
        return mPage;
    }
}

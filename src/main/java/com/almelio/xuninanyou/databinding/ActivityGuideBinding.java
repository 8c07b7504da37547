package com.almelio.xuninanyou.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.almelio.xuninanyou.vm.GuideVM;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @Bindable
    protected GuideVM mVm;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable GuideVM vm);

    @Nullable
    public GuideVM getVm() {
        return mVm;
    }
}

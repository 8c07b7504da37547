package com.almelio.xuninanyou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almelio.xuninanyou.R;

public class ActivityChatListBindingImpl extends ActivityChatListBinding implements com.almelio.xuninanyou.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_boy_or_girl, 13);
        sViewsWithIds.put(R.id.navigationBar, 14);
        sViewsWithIds.put(R.id.rv, 15);
    }
    // views: bindings[1..12], each with click callback of the same source id
    @NonNull
    private final android.view.View[] mboundViews = new android.view.View[13];
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[13];

    // Properties.
    private long mDirtyFlags = -1;

    public ActivityChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.next.easynavigation.view.EasyNavigationBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        ((android.view.View) bindings[0]).setTag(null);
        for (int i = 1; i <= 12; i++) {
            this.mboundViews[i] = (android.view.View) bindings[i];
            this.mboundViews[i].setTag(null);
        }
        setRootTag(root);
        // listeners
        for (int i = 1; i <= 12; i++) {
            mCallbacks[i] = new com.almelio.xuninanyou.generated.callback.OnClickListener(this, i);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.almelio.xuninanyou.vm.ChatListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.almelio.xuninanyou.vm.ChatListVM Vm) {
        this.mVm = Vm;
        notifyPropertyChanged(2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            for (int i = 1; i <= 12; i++) {
                this.mboundViews[i].setOnClickListener(mCallbacks[i]);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.almelio.xuninanyou.vm.ChatListVM vm = mVm;
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            case 1: vm.onClickBack(); break;
            case 2: vm.onClickToVip(); break;
            case 3: vm.onClickToMine(); break;
            case 4: case 5: case 6: vm.clickTop(sourceId - 3); break;
            default: vm.clickBoyFriend(sourceId - 6); break;
        }
    }
}

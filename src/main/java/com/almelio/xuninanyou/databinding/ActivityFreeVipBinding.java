package com.almelio.xuninanyou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almelio.xuninanyou.R;

public class ActivityFreeVipBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar2, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.iv_1, 5);
        sViewsWithIds.put(R.id.iv_2, 6);
        sViewsWithIds.put(R.id.iv_jump, 7);
        sViewsWithIds.put(R.id.ll_1, 8);
        sViewsWithIds.put(R.id.ll_2, 9);
        sViewsWithIds.put(R.id.ll_avatar, 10);
        sViewsWithIds.put(R.id.ll_avatar2, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView avatar2;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView iv1;
    @NonNull
    public final TextView iv2;
    @NonNull
    public final ImageView ivJump;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout llAvatar;
    @NonNull
    public final LinearLayout llAvatar2;
    @NonNull
    public final RecyclerView rv;

    private long mDirtyFlags = -1;

    public ActivityFreeVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityFreeVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatar = (ImageView) bindings[1];
        this.avatar2 = (ImageView) bindings[2];
        this.confirm = (TextView) bindings[3];
        this.imgBack = (ImageView) bindings[4];
        this.iv1 = (TextView) bindings[5];
        this.iv2 = (TextView) bindings[6];
        this.ivJump = (ImageView) bindings[7];
        this.ll1 = (LinearLayout) bindings[8];
        this.ll2 = (LinearLayout) bindings[9];
        this.llAvatar = (LinearLayout) bindings[10];
        this.llAvatar2 = (LinearLayout) bindings[11];
        this.rv = (RecyclerView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

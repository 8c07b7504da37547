package com.almelio.xuninanyou;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almelio.xuninanyou.databinding.ActivityAboutBindingImpl;
import com.almelio.xuninanyou.databinding.ActivityChatBindingImpl;
import com.almelio.xuninanyou.databinding.ActivityChatListBindingImpl;
import com.almelio.xuninanyou.databinding.ActivityFreeVipBinding;
import com.almelio.xuninanyou.databinding.ActivityGuideBindingImpl;
import com.almelio.xuninanyou.databinding.ActivityMainBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] NAMES = {"activity_about", "activity_chat", "activity_chat_list",
            "activity_free_vip", "activity_guide", "activity_main"};
    private static final int[] LAYOUTS = {R.layout.activity_about, R.layout.activity_chat, R.layout.activity_chat_list,
            R.layout.activity_free_vip, R.layout.activity_guide, R.layout.activity_main};
    private static final String[] BR_NAMES = {"_all", "page", "vm"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) continue;
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0: return new ActivityAboutBindingImpl(component, view);
                case 1: return new ActivityChatBindingImpl(component, view);
                case 2: return new ActivityChatListBindingImpl(component, view);
                case 3: return new ActivityFreeVipBinding(component, view);
                case 4: return new ActivityGuideBindingImpl(component, view);
                default: return new ActivityMainBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}

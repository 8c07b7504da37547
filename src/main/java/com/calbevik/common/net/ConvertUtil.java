package com.calbevik.common.net;

import android.content.Context;

import com.calbevik.common.util.ToastUtil;

public class ConvertUtil<T> {
    private Context context;

    public ConvertUtil(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T convert(ResultBase<?> model) {
        if (model == null) {
            return null;
        }
        if (model.getCode() != 200) {
            ToastUtil.showShortToast(model.getMessage());
        }
        return (T) model.getData();
    }
}

package com.calbevik.common.net;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Class<?> cls = getClass();
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == GenericsCallback.class)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Type entityType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (entityType == String.class) {
            return (T) string;
        }
        T bean = mGenericsSerializator.transform(string, entityType);
        if (bean == null) {
            throw new IOException("empty response");
        }
        return bean;
    }
}

// Stand-in for okhttputils' IGenericsSerializator: turns a response body into an object of the given type.
package com.zhy.http.okhttp.callback;

import java.lang.reflect.Type;

public interface IGenericsSerializator {
    <T> T transform(String response, Type type);
}

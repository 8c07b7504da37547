// Stand-in for the QQ SDK's UserInfo: answers (posted on the main thread) the profile of the local fake
// account: nickname from the open id, no avatar, gender 男, no city/province.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String openId = token.getOpenId() == null ? "" : token.getOpenId();
        JSONObject jo = new JSONObject();
        try {
            jo.put("ret", 0).put("msg", "")
                    .put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 6)))
                    .put("gender", "男").put("gender_type", 1).put("province", "").put("city", "")
                    .put("figureurl", "").put("figureurl_qq_1", "").put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(jo));
    }
}

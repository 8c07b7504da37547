// Stand-in for Aliyun device-risk SDK's SecurityDevice: no risk service; init reports 10000 (posted on the
// main thread) and the device token is a stable id made from the device's ANDROID_ID and the app key;
// after a test's tokenCodeForTest(code) other than 10000, the token fetch fails with that code.
package net.security.device.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class SecurityDevice {
    public static final int NO_IDENTIFY_DEVICE_DATA = 2;
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private String seed = "";
    private static int tokenCode = 10000;

    /** Tests only: the code that the token fetch answers; any other than 10000 comes with no token. */
    public static void tokenCodeForTest(int code) {
        tokenCode = code;
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + ":" + appKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitFinish(10000);
        });
    }

    public SecurityToken getDeviceToken() {
        SecurityToken t = new SecurityToken();
        t.code = tokenCode;
        if (tokenCode != 10000) return t;
        t.token = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return t;
    }
}

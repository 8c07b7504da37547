package com.almelio.xuninanyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.calbevik.common.service.JWebSocketClientService;
import com.calbevik.common.util.SPUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend stand-in's control endpoints, and waiting while the main looper runs. */
public final class StandIn {
    private StandIn() {
    }

    public static JsonObject call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a new tourist in at the stand-in and stores the login as LoginDialog does; returns the user id. */
    public static long touristLogin() {
        JsonObject data = call("POST", "/yg-api/wechatApp/visitorLogin", "{}").getAsJsonObject("data");
        JsonObject user = data.getAsJsonObject("user");
        SPUtils.setParam("token", data.get("accessToken").getAsString());
        SPUtils.setParam("userId", user.get("userId").getAsLong());
        SPUtils.setParam("loginChannel", user.get("loginChannel").getAsString());
        SPUtils.setParam("nickname", user.get("nickName").getAsString());
        return user.get("userId").getAsLong();
    }

    private static JWebSocketClientService lastService;

    /** Lets bindService reach a real JWebSocketClientService, as Android would; the one of an earlier test stops. */
    public static JWebSocketClientService chatService() {
        if (lastService != null) {
            lastService.onDestroy();
        }
        Application app = RuntimeEnvironment.getApplication();
        JWebSocketClientService service = lastService = Robolectric.setupService(JWebSocketClientService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, JWebSocketClientService.class), service.onBind(new Intent()));
        return service;
    }

    /** Whether the app called the path at the stand-in, each time over https. */
    public static boolean overHttps(String path) {
        int n = 0;
        for (JsonElement c : state().getAsJsonArray("calls")) {
            JsonObject o = c.getAsJsonObject();
            if (path.equals(o.get("path").getAsString())) {
                if (!o.get("https").getAsBoolean()) return false;
                n++;
            }
        }
        return n > 0;
    }

    public static JsonObject reset() {
        return call("POST", "/test/reset", null);
    }

    public static JsonObject config(String json) {
        return call("POST", "/test/config", json);
    }

    public static JsonObject state() {
        return call("GET", "/test/state", null).getAsJsonObject("data");
    }

    /** Runs the main looper (its clock four times as fast as real time) until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

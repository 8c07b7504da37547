package com.calbevik.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.calbevik.common.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JWebSocketClientService extends Service {
    private static final String WS_URL = "wss://api.example:8282/yg-api/websocket/";
    private static final long HEART_BEAT_RATE = 10;

    public JWebSocketClient client;
    private final JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private final Set<String> actions = new CopyOnWriteArraySet<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService(String action) {
            actions.add(action);
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = new JWebSocketClient(getUri()) {
            @Override
            public void onMessage(String message) {
                try {
                    new JSONObject(message);
                } catch (JSONException e) {
                    return;
                }
                for (String action : actions) {
                    Intent intent = new Intent(action);
                    intent.setPackage(getPackageName());
                    intent.putExtra("message", message);
                    sendBroadcast(intent);
                }
            }
        };
        client.addHeader("token", SPUtils.getParam("token", "").toString());
        executor.execute(() -> {
            try {
                client.connectBlocking();
            } catch (Exception e) {
                Log.e("JWebSocketClientService", "connect", e);
            }
        });
        executor.scheduleWithFixedDelay(this::checkConnect, HEART_BEAT_RATE, HEART_BEAT_RATE, TimeUnit.SECONDS);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private URI getUri() {
        return URI.create(WS_URL + SPUtils.getParam("userId", 0L));
    }

    private void checkConnect() {
        try {
            URI uri = getUri();
            if (client.isOpen() && uri.equals(client.getURI())) {
                return;
            }
            client.setUri(uri);
            client.addHeader("token", SPUtils.getParam("token", "").toString());
            client.reconnectBlocking();
        } catch (Exception e) {
            Log.e("JWebSocketClientService", "reconnect", e);
        }
    }

    public void sendMsg(String msg) {
        try {
            executor.execute(() -> {
                checkConnect();
                try {
                    client.send(msg);
                } catch (Exception e) {
                    Log.e("JWebSocketClientService", "send", e);
                }
            });
        } catch (Exception e) {
            Log.e("JWebSocketClientService", "sendMsg", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
        client.close();
    }
}

// Stand-in for Aliyun device-risk SDK's SecurityInitListener (init result code; 10000 = success).
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}

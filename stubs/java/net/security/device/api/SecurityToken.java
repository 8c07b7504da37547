// Stand-in for Aliyun device-risk SDK's SecurityToken: result code (10000 = success) and device token.
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;
}

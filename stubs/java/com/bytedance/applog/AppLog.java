// Stand-in for ByteDance's AppLog (event reporting SDK): no-op, nothing is sent.
package com.bytedance.applog;

public class AppLog {
    public static void onEventV3(String event) {
    }
}

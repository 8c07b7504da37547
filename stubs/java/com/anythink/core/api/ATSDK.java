// Stand-in for the AnyThink SDK's ATSDK: no ad network; init only marks the SDK ready, and, as with the real
// SDK, no ad loads before it.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean isInit;

    public static void init(Context context, String appId, String appKey) {
        isInit = true;
    }

    /** The error an ad load reports before init, or null once the SDK is ready. */
    public static AdError notInitError() {
        return isInit ? null : new AdError("3001", "SDK not initialised");
    }
}

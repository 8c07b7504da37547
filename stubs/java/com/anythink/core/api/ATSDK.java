// Stand-in for the AnyThink SDK's ATSDK: no ad network; init does nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}

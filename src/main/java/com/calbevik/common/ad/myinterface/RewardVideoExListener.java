/*
 * Callbacks that RewardVideoAdUtil forwards: loaded, failed with an ATAdInfo or an AdError,
 * closed, and rewarded.
 */
package com.calbevik.common.ad.myinterface;

import com.anythink.core.api.ATAdInfo;

public interface RewardVideoExListener{


    void onRewardedVideoAdLoaded();

    void onRewardFailed(Object e);

    void onClose(ATAdInfo atAdInfo);

    void onReward(ATAdInfo atAdInfo);
}

/*
 * Interstitial callback that shows the ad as soon as it loads and clears AdJyUtils.backFromSec;
 * load failures and closing are ignored.
 */
package com.almelio.xuninanyou.vm

import com.anythink.core.api.AdError
import com.almelio.xuninanyou.jy.AdJyUtils
import com.calbevik.common.ad.myinterface.IntersititialAdListener
import com.calbevik.common.ad.util.InterstitialAdUtil

class InsertAdListener : IntersititialAdListener {
    override fun adLoaded() {
        InterstitialAdUtil.getInstance().showAd()
        AdJyUtils.backFromSec = false;

    }

    override fun adLoadFail(adError: AdError) {
    }

    override fun adClose() {
    }
}

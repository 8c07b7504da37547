/*
 * Drives a rewarded video for the chat screen. The progress dialog closes on load or failure, the
 * ad is shown once loaded, and the reward flag set during playback decides what happens on close.
 */
package com.almelio.xuninanyou.vm

import com.anythink.core.api.ATAdInfo
import com.calbevik.common.ad.myinterface.RewardVideoExListener
import com.calbevik.common.ad.util.RewardVideoAdUtil
import com.calbevik.common.dialog.PublicProgressDialog
import com.calbevik.common.util.ToastUtil

class RewardListener(private val publicProgressDialog: PublicProgressDialog,private val vm : ChatVM):RewardVideoExListener{
    override fun onRewardFailed(atAdInfo: Any) {
        publicProgressDialog.dismiss()
    }
    override fun onRewardedVideoAdLoaded() {
        publicProgressDialog.dismiss()
        RewardVideoAdUtil.getInstance().showAd(vm.chatActivity)
        ToastUtil.showShortToast("观看完视频即可解锁")
    }
    override fun onReward(atAdInfo: ATAdInfo) {
        vm.isReward = true
    }
    override fun onClose(atAdInfo: ATAdInfo) {
        // isReward is not reset here, so a reward earned earlier still counts on a later close.
        if (vm.isReward){
            // Adds an AI placeholder item, then tells the server over the socket that a video was
            // watched.
            vm.mAdapter.createAiData()
            vm.client!!.send("{\"type\": \"watch_video\"}")
            ToastUtil.showShortToast("您已获得奖励")
        }
    }
}

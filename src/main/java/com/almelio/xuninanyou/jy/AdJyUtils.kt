/*
 * Shows interstitial, rewarded video and native ads through shared helper singletons. Each entry
 * point first checks CApplication's VIP flag, its per-placement show-ad flag, or both. It then
 * loads the ad and shows it from the load callback. Rewarded results reach the caller through
 * IRewardWatched, using the isReward flag that onReward sets and onClose reads.
 */
package com.almelio.xuninanyou.jy

import android.app.Activity
import android.content.Context
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.calbevik.common.CApplication
import com.calbevik.common.ad.myinterface.IntersititialAdListener
import com.calbevik.common.ad.myinterface.RewardVideoExListener
import com.calbevik.common.ad.util.InterstitialAdUtil
import com.calbevik.common.ad.util.NativeAdUtil
import com.calbevik.common.ad.util.RewardVideoAdUtil
import com.calbevik.common.base.BaseActivity
import com.calbevik.common.util.ToastUtil

object AdJyUtils {

    //这个对象分享给所有的Activity,任何activity展示视频回来后,全局只需要赋值一次就可以了
    var isReward = false

    var backFromSec = false

    /**
     * 展插屏
     */
    fun showInsert(context: Activity,placementName: String) {
        //先判断是不是Vip不是舔屏返回
        if (CApplication.getInstance().getIsVip()) {
            return
        }
        // Non-VIP users see the interstitial as soon as it loads. Close and load failure are
        // ignored, so callers cannot wait on this ad.
        InterstitialAdUtil.getInstance().loadAd(context,
            placementName, object :
                IntersititialAdListener {
                override fun adLoaded() {
                    InterstitialAdUtil.getInstance().showAd()
                }

                override fun adClose() {
                }

                override fun adLoadFail(adError: AdError?) {
                }
            })

    }
    /**
     * 展插屏只在所有的插屏关闭后,才能进行下一步操作
     */
    fun showInsertWithClose(context: Activity,placementName: String,clickClose:()->Unit){
        // When ads are off for the placement, the continuation runs at once. Otherwise it runs
        // when the ad closes or fails to load. The VIP flag is not checked here.
        if(!CApplication.getInstance().isShowAd(placementName)){
            clickClose.invoke()
            return
        }
        InterstitialAdUtil.getInstance().loadAd(context,
            placementName,object :IntersititialAdListener{
                override fun adClose() {
                    clickClose.invoke()
                }

                override fun adLoaded() {
                    InterstitialAdUtil.getInstance().showAd()
                }

                override fun adLoadFail(adError: AdError?) {
                    clickClose.invoke()
                }
            })
    }

    /**
     * 展示激励视频
     */
    fun showReward(activity: BaseActivity, iRewardWatched: IRewardWatched,toastStr: String="") {
        // With rewarded ads disabled, the reward is granted at once, as if the video was watched.
        if(!CApplication.getInstance().isShowAd("激励视频")){
            iRewardWatched.watched()

        }else{
            // Resetting the flag stops an earlier video's reward from counting here. The dialog
            // stays open until the load succeeds or fails.
            isReward=false
            activity.showDialog("提示", "获取资源中，请稍后...")
            RewardVideoAdUtil.getInstance().loadAd("激励视频",activity,object :
            RewardVideoExListener {
            override fun onRewardFailed(atAdInfo: Any) {
                activity.dissmiss()
                iRewardWatched.notWatched()
            }

            override fun onRewardedVideoAdLoaded() {
                activity.dissmiss()
                RewardVideoAdUtil.getInstance().showAd(activity)
                if(!toastStr.isNullOrEmpty()){
                    ToastUtil.showLongToast(toastStr)
                }
            }

            override fun onReward(atAdInfo: ATAdInfo) {
                isReward=true
            }

            // The reward is reported only if onReward fired before close, and the flag is then
            // cleared.
            override fun onClose(atAdInfo: ATAdInfo) {
                if (isReward){
                    iRewardWatched.watched()
                    isReward=false
                }else{

                    iRewardWatched.notWatched()
                }
            }
            })

        }
    }

    /**
     * The ad is sized to the view's current width and height, which are 0 before layout. The view
     * is hidden when native ads are off or the user is VIP.
     */
    fun initNative(atNativeAdView: ATNativeAdView, nativeAdUtil: NativeAdUtil, mContext: Context){

        if (CApplication.getInstance().isShowAd("原生")) {
            //先判断是不是Vip不是舔屏返回
            if (CApplication.getInstance().getIsVip()) {
                atNativeAdView.visibility=View.GONE
            } else {
                nativeAdUtil.loadNativeAd(mContext, "原生",
                    atNativeAdView.width,
                    atNativeAdView.height,
                    atNativeAdView, object :
                        ATNativeNetworkListener {
                        override fun onNativeAdLoaded() {
                            nativeAdUtil.showNativeAd("原生") { _, _ -> }
                        }

                        override fun onNativeAdLoadFail(adError: AdError) {
                        }
                    })
            }
        } else {
            atNativeAdView.visibility=View.GONE
        }


    }
    /**
     * Receives the showReward outcome: watched means the reward was earned, and notWatched means
     * the load failed or the video closed without a reward.
     */
    interface IRewardWatched {
        fun watched()
        fun notWatched()
    }
}

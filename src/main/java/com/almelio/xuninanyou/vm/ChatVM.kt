/*
 * Connects a chat screen to a bound WebSocket service and to the ad and membership flows. The
 * activity assigns chatActivity, then calls bindService and doRegisterReceiver, and
 * onServiceConnected stores the service and its client. onClickSend passes the typed text through
 * checkVerify before sending it through the service. Replies arrive as broadcasts, which
 * ChatMessageReceiver parses on the UI thread and hands to the adapter. Two reply texts are
 * handled apart: an out-of-free-uses notice starts the reward or membership path, and a
 * reward-success notice resends lastInputStr. onDestroy undoes the receiver and the binding and
 * closes the client.
 */
package com.almelio.xuninanyou.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.almelio.xuninanyou.R
import com.anythink.core.api.AdError
import com.almelio.xuninanyou.activity.ChatActivity
import com.almelio.xuninanyou.isLoginForAi
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseViewModel
import com.almelio.xuninanyou.jy.ext.isShowWithAnim
import com.almelio.xuninanyou.model.ChatListData
import com.google.gson.Gson
import com.calbevik.common.CApplication
import com.calbevik.common.activity.VipActivity
import com.calbevik.common.ad.myinterface.IntersititialAdListener
import com.calbevik.common.ad.util.InterstitialAdUtil
import com.calbevik.common.ad.util.RewardVideoAdUtil
import com.calbevik.common.ad.util.WebAdUtil
import com.calbevik.common.adapter.AiAdapter
import com.calbevik.common.dialog.PublicProgressDialog
import com.calbevik.common.dialog.PublicTextDialog
import com.calbevik.common.dialog.RewardDialog
import com.calbevik.common.model.AIData
import com.calbevik.common.myinterface.PublicTextDialogInterface
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.service.JWebSocketClient
import com.calbevik.common.service.JWebSocketClientService
import com.calbevik.common.util.ImageLoaderManager
import com.calbevik.common.util.PackageUtils
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * The ViewModel is tied to one ChatActivity through the lateinit chatActivity field, and every UI,
 * receiver and binding call goes through that activity. It must therefore be assigned before
 * onCreate, doRegisterReceiver, bindService or initUi run, or those calls throw
 * UninitializedPropertyAccessException.
 */
class ChatVM(val mContext: Application) : BaseViewModel(mContext) {

    // webSocket
    var client: JWebSocketClient? = null
    /**
     * The same value is both the IntentFilter action in doRegisterReceiver and the argument to
     * getService in onServiceConnected, so changing it changes both together.
     */
    private val BROADCAST_TYPE = "com.dhy.health.chat"
    /**
     * Holds the last text sent from onClickSend, so the receiver can send it again after the
     * server reports that a rewarded video was watched. Resends from the tv_send button do not
     * update it.
     */
    var lastInputStr = ""
    /**
     * Reset to false in showReward before each rewarded-video load.
     */
    var isReward = false
    /**
     * Set from the IBinder in onServiceConnected and null until the connection is made.
     */
    private var binder: JWebSocketClientService.JWebSocketClientBinder? = null
    /**
     * Null until onServiceConnected runs. Sends made before then go through a ?. call and are
     * skipped without error.
     */
    var jWebSClientService: JWebSocketClientService? = null

    /**
     * Holds the typed message and starts as an empty string, which the !! reads in onClickSend and
     * checkVerify rely on. onCreate watches it to show or hide the send button.
     */
    val inputStr = MutableLiveData("")

    /**
     * Passed to AiAdapter. The click handlers in initAdapter read entries from this list by
     * adapter position.
     */
    private val aiDataList = ArrayList<AIData>()

    /**
     * Built on first access, and setDefaultData is applied once at that moment.
     */
    val mAdapter by lazy { AiAdapter(aiDataList).apply { setDefaultData() } }
    lateinit var chatActivity: ChatActivity
    /**
     * Created once, so the same instance is registered in doRegisterReceiver and unregistered in
     * onDestroy.
     */
    private val chatMessageReceiver by lazy { ChatMessageReceiver() }

    var chatListData: ChatListData? = null


    /**
     * Reads the "message" extra and parses it as JSON inside runOnUiThread. Only objects with a
     * "sendMessage" field are acted on, and text that is not valid JSON is logged and dropped.
     */
    inner class ChatMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")

            chatActivity.runOnUiThread {
                try {
                    val jsonObject = JSONObject(message)
                    if (jsonObject.has("sendMessage")) {
                        // Exact match on the server's reward-success text. On a match, the
                        // previous question in lastInputStr is sent again and the text is logged
                        // instead of being shown in the list.
                        if (jsonObject.getString("sendMessage") == "观看激励视频成功，您获得了 3 次使用机会。") {
                            jWebSClientService?.sendMsg(lastInputStr)
                            LogUtils.e(jsonObject.getString("sendMessage"))

                        } else if (jsonObject.getString("sendMessage") == "您的免费次数已用完，请观看激励视频或升级为会员。"
                        ) {
                            // Handles the out-of-free-uses text. When isSDKOpen is true, the user
                            // is offered a rewarded video or membership; otherwise a watch_video
                            // request goes straight over the socket. client is set only in
                            // onServiceConnected, so the !! throws if that has not happened yet.
                            if (CApplication.getInstance().isSDKOpen) {
                                showRewardDialog()
                            } else {
                                client!!.send("{\"type\": \"watch_video\"}")
                            }
                        } else {
                            // Any other sendMessage text goes to the adapter through setAiData.
                            mAdapter.setAiData(jsonObject.getString("sendMessage"))

                        }
                    }
                } catch (e: JSONException) {
                    Log.e("chatActivity", "message", e)
                }
            }
        }

    }


    // 广告

    /**
     * 初始化webview广告位
     */
    fun initWebAd(imgStartWebView: ImageView) {
        // If promoteWebData is null, the image's visibility is left unchanged. Otherwise an
        // entranceSwitch of 1 loads the photo and shows the image, and any other value hides it.
        if (CApplication.getInstance().promoteWebData != null) {
            if (CApplication.getInstance().promoteWebData.entranceSwitch == 1) {
                ImageLoaderManager.loadImage(mContext, CApplication.getInstance().promoteWebData.photo, imgStartWebView)
                imgStartWebView.visibility = View.VISIBLE
            } else {
                imgStartWebView.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the web view with the promote link, app id, channel and AES_KEY string only when
     * promoteWebData exists and its mediaSwitch is 1. In every other case the web view is not
     * touched.
     */
    fun onResumeWebAd(webView: WebView) {
        if (CApplication.getInstance().promoteWebData != null) {
            //是否开启
            if (CApplication.getInstance().promoteWebData.mediaSwitch == 1) {
                val displayMetrics = DisplayMetrics()
                WebAdUtil.getInstance().initWebView(
                    webView, mContext, displayMetrics,
                    CApplication.getInstance().promoteWebData.putLink, mContext.getString(com.calbevik.common.R.string.app_id),
                    CApplication.getInstance().channel, mContext.getString(R.string.AES_KEY)
                )
            }
        }
    }

    /**
     * 活动页回来显示插屏
     */
    fun onResumeInsertAd() {
        // backFromSec is cleared first, so one return from another screen triggers at most one
        // interstitial attempt. Example: flag true, user not VIP and isVipBack false leads to the
        // flag being set to false and the ad loaded.
        if (AdJyUtils.backFromSec) {
            AdJyUtils.backFromSec = false
            if (!CApplication.getInstance().isVip) {
                if (!CApplication.getInstance().isVipBack) {
                    // showAd is called from adLoaded, so the ad appears only after a successful
                    // load, and a failed load does nothing.
                    InterstitialAdUtil.getInstance().loadAd(chatActivity, "插屏", object : IntersititialAdListener {
                        override fun adLoaded() {
                            InterstitialAdUtil.getInstance().showAd()
                        }

                        override fun adLoadFail(adError: AdError?) {
                        }

                        override fun adClose() {
                            // On close, the ad is reported through showClickAd, then four checks
                            // run in order and may return early. The no-network and click-type
                            // flags are reset to empty only when none of them applies. Example:
                            // with isTurnOfAdType set to "强制", the method returns before the reset
                            // and turnForbidOfAdType keeps its value.
                            CApplication.getInstance().showClickAd("插屏")
                            AdJyUtils.backFromSec = false

                            //会员回来不展示广告
                            if (CApplication.getInstance().isVipBack) {
                                CApplication.getInstance().isVipBack = false
                                return
                            }
                            //强制app不跳转时
                            if (CApplication.getInstance().isTurnOfAdType == "强制") {
                                return
                            }
                            //无网络情况下，强制app不跳转
                            if (CApplication.getInstance().isNoNetTurn() == CApplication.NoNetTurnOff) {
                                return
                            }

                            //点击下载型广告后不跳转
                            if (CApplication.getInstance().turnForbidOfAdType == "插屏") {
                                return
                            }

                            //置空
                            CApplication.getInstance().setNoNetTurn("")
                            CApplication.getInstance().turnForbidOfAdType = ""
                        }
                    })
                } else {
                    // A return flagged by isVipBack skips the ad but clears the flag, so the next
                    // return is treated normally.
                    CApplication.getInstance().isVipBack = false
                }
            } else {
                // VIP users never get an ad here, and a pending isVipBack is cleared the same way.
                if (CApplication.getInstance().isVipBack) {
                    CApplication.getInstance().isVipBack = false
                }
            }
        }
    }

    // 更新
    fun update() {
        // Builds the fields for the promote request. appVersion is sent as the fixed number 2 and
        // is not read from the package.
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = mContext.getString(com.calbevik.common.R.string.app_id)
        params["channelCode"] = CApplication.getInstance().channel
        params["packageName"] = PackageUtils.getPackageName(mContext)
        params["appVersion"] = 2

        val call = HttpBuiler.getBuilder("http://api.example/yg-api/app/promote/getPromote", params).build()
        val serializator = JsonGenericsSerializator()
        // The response is handled by UpdateCallback, which receives this ViewModel.
        call.execute(object : UpdateCallback(this, serializator) {

        })
    }

    /**
     * Must run before onDestroy, because unregisterReceiver throws IllegalArgumentException for a
     * receiver that was never registered. RECEIVER_NOT_EXPORTED keeps other apps from delivering
     * to this receiver.
     */
    fun doRegisterReceiver() {
        //创建过滤器
        val filter = IntentFilter(BROADCAST_TYPE)
        chatActivity.registerReceiver(
            chatMessageReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The connection result arrives later in
     * serviceConnection, so client and jWebSClientService are still null right after this returns.
     * Exceptions from bindService are logged and not rethrown.
     */
    fun bindService() {
        try {
            val bindIntent = Intent(mContext, JWebSocketClientService::class.java)
            chatActivity.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            // 处理异常情况
            Log.e("websocket", "绑定服务异常")
        }
    }

    /**
     * A single object, so the same instance is passed to bindService and unbindService.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e("chatActivity", "chatActivity 服务与活动成功绑定")
            // The cast throws ClassCastException if the service returns a different IBinder type.
            binder = service as JWebSocketClientService.JWebSocketClientBinder
            jWebSClientService = binder?.getService(BROADCAST_TYPE)
            // client is read once here at connect time, not on each use.
            client = jWebSClientService?.client
        }

        // Only logs; jWebSClientService and client keep their last values after a disconnect.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.e("chatActivity", "chatActivity 服务与活动成功断开")
        }
    }

    /**
     * Sends the current input to the verify endpoint and hands success to VerifyCallback. The send
     * steps in onClickSend therefore run inside that lambda, after the response, not before it.
     * Uri.encode turns "a b/c" into "a%20b%2Fc", so the input stays a single path segment.
     */
    private fun checkVerify(success: () -> Unit) {

        val params: MutableMap<String, Any> = HashMap()
        // 用户输入作为路径段，需编码
        val call =
            HttpBuiler.getBuilder("http://api.example/yg-api/base/team/verifyWord/" + Uri.encode(inputStr.value!!), params).build()
        val serializator = JsonGenericsSerializator()
        call.execute(object : VerifyCallback(success, serializator) {
        })
    }

    override fun onClickBack() {
        chatActivity.finish()
    }

    // 发送
    fun onClickSend() {
        // All send work sits inside isLoginForAi's lambda. An empty input shows a toast and makes
        // no request.
        isLoginForAi(chatActivity) {
            if (inputStr.value!!.isEmpty()) {
                ToastUtil.showShortToast("主题不能为空")
            } else {
                // inputStr.value is read again inside the callback, so text typed between the
                // request and the response is what gets shown and sent.
                checkVerify {
                    mAdapter.createUserData(inputStr.value!!)

                    mAdapter.createAiData()

                    // Saved before sending, so the receiver's reward-success path can resend this
                    // exact text.
                    lastInputStr = inputStr.value!!
                    jWebSClientService?.sendMsg(inputStr.value!!)
                    // Clearing the input also hides the send button through the observer set in
                    // onCreate.
                    inputStr.value = ""
                    // Scrolls to the last row. For example, with six rows in the adapter it
                    // scrolls to position 5.
                    chatActivity.mBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
                }
            }
        }
    }

    /**
     * 初始化适配器
     */
    fun initAdapter() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (aiDataList[position].content == "您的免费次数已用完，请观看激励视频或升级为会员。") {
            }
        }

        // Only these three child views report clicks to the listener below.
        mAdapter.addChildClickViewIds(R.id.tv_copy, R.id.tv_send, R.id.tv_delete)
        // tv_copy copies the entry's content. tv_send adds the content to the chat and sends it
        // again without updating lastInputStr. tv_delete asks for confirmation first.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_copy) {
                ToastUtil.showShortToast("已复制到剪贴板")
                ClipboardUtils.copyText(aiDataList[position].content)
            } else if (view.id == R.id.tv_send) {
                mAdapter.createUserData(aiDataList[position].content)
                mAdapter.createAiData()
                jWebSClientService?.sendMsg(aiDataList[position].content)
                inputStr.value!!
                chatActivity.mBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)

            } else if (view.id == R.id.tv_delete) {
                PublicTextDialog(
                    chatActivity, "",
                    "确定要删除当前对话吗？删除后将不可恢复", object : PublicTextDialogInterface {
                        override fun cancleClick() {

                        }

                        override fun enterClick() {
                            // Uses the position captured when the delete icon was tapped, and
                            // removes the entry only after the user confirms.
                            mAdapter.removeAt(position)
                        }

                    }
                ).show()
            }
        }
    }

    /**
     * chatActivity serves as the LiveData owner, so it must already be set when the lifecycle
     * reaches onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The send icon is shown while the input is non-empty and hidden for "".
        inputStr.observe(chatActivity) {
            chatActivity.mBinding.ivSend.isShowWithAnim(it.isNotEmpty())
        }
    }

    /**
     * Undoes doRegisterReceiver and bindService. Both must have run, because unregisterReceiver
     * and unbindService throw IllegalArgumentException for a receiver or connection that is not
     * registered. client is closed only if a connection had set it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        chatActivity.unregisterReceiver(chatMessageReceiver)
        chatActivity.unbindService(serviceConnection)
        client?.close()
    }

    /**
     * Sets the title and picks the small avatar, background and input hint from which (1 to 6) and
     * bog, then returns jianjie. A bog of 0 selects the boyfriend_* resources, and any other value
     * selects the girlfriend_* ones. Example: which 3 with bog 1 uses girlfriend_small_bg_3 and
     * girlfriend_bg_3. A which outside 1 to 6 sets only the title and returns "".
     */
    fun initUi(stringExtra: String): String {
        // Gson returns null for empty input, which skips every branch and reaches the "" return.
        chatListData = Gson().fromJson(stringExtra, ChatListData::class.java)
        if (chatListData != null) {
            chatActivity.mBinding.title.text = chatListData!!.title
            when (chatListData!!.which) {
                1 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_1)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_1)
                        chatActivity.mBinding.edtContent.hint = "发送消息给陆沉洲，由ai回复"
                        chatListData!!.jianjie

                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_1)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_1)
                        chatActivity.mBinding.edtContent.hint = "发送消息给小夏，由ai回复"
                        chatListData!!.jianjie
                    }
                }
                2 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_2)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_2)
                        chatActivity.mBinding.edtContent.hint = "发送消息给周凛，由ai回复"
                        chatListData!!.jianjie

                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_2)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_2)
                        chatActivity.mBinding.edtContent.hint = "发送消息给林知夏，由ai回复"
                        chatListData!!.jianjie
                    }
                }
                3 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_3)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_3)
                        chatActivity.mBinding.edtContent.hint = "发送消息给顾霆渊，由ai回复"
                        chatListData!!.jianjie

                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_3)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_3)
                        chatActivity.mBinding.edtContent.hint = "发送消息给糖糖，由ai回复"
                        chatListData!!.jianjie
                    }
                }
                4 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_4)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_4)
                        chatActivity.mBinding.edtContent.hint = "发送消息给陆时晏，由ai回复"
                        chatListData!!.jianjie

                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_4)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_4)
                        chatActivity.mBinding.edtContent.hint = "发送消息给秦绾，由ai回复"
                        chatListData!!.jianjie
                    }
                }
                5 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_5)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_5)
                        chatActivity.mBinding.edtContent.hint = "发送消息给江野，由ai回复"
                        chatListData!!.jianjie
                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_5)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_5)
                        chatActivity.mBinding.edtContent.hint = "发送消息给阮书禾，由ai回复"
                        chatListData!!.jianjie
                    }
                }
                6 -> {
                    return if (chatListData!!.bog == 0) {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.boyfriend_small_bg_6)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.boyfriend_bg_6)
                        chatActivity.mBinding.edtContent.hint = "发送消息给李哲，由ai回复"
                        chatListData!!.jianjie
                    } else {
                        chatActivity.mBinding.avatarSmall.setImageResource(R.mipmap.girlfriend_small_bg_6)
                        chatActivity.mBinding.main.setBackgroundResource(R.mipmap.girlfriend_bg_6)
                        chatActivity.mBinding.edtContent.hint = "发送消息给唐直直，由ai回复"
                        chatListData!!.jianjie
                    }
                }
            }
        }
        return ""
    }

    /**
     * Reads isVip from SPUtils with a default of false, not from CApplication, and shows nothing
     * for VIP users. In the RewardDialog, the cancel action starts the rewarded video and the
     * confirm action opens VipActivity.
     */
    private fun showRewardDialog() {
        var isVip = SPUtils.getParam("isVip", false) as Boolean
        if (!isVip) {
            RewardDialog(chatActivity, object : PublicTextDialogInterface {
                override fun cancleClick() {
                    showReward()
                }

                override fun enterClick() {
                    chatActivity.startActivity(Intent(chatActivity, VipActivity::class.java))
                }
            }).show()
        }
    }

    /**
     * 展示激励弹框
     */
    private fun showReward() {
        // Loads a video only for non-VIP users and only when isShowAd allows "激励视频"; otherwise no
        // dialog is shown and nothing is loaded.
        if (!CApplication.getInstance().isVip) {
            if (CApplication.getInstance().isShowAd("激励视频")) {
                isReward = false
                val dialog = PublicProgressDialog(chatActivity, "提示", "获取资源中，请稍后...")
                dialog.show()
                // The progress dialog is already showing and is handed to RewardListener together
                // with this ViewModel.
                RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, RewardListener(dialog, this))
            }
        }
    }

}

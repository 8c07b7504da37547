/*
 * Runs the main chat screen. It keeps the user's input and the write and translate form state in
 * LiveData, checks them when the user sends, builds a prompt, and sends it through a bound
 * WebSocket client service. Replies come back as broadcasts, and the inner receiver passes them to
 * the chat adapter. The activity must set mainActivity before onCreate or any click handler runs,
 * because almost every method reaches views and context through it. doRegisterReceiver and
 * bindService open the two channels, and onDestroy closes both. The class also fetches promotion
 * settings, shows web and interstitial ads, and sends non-VIP users to VipActivity when the SDK
 * switch is on.
 */
package com.almelio.xuninanyou.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.os.IBinder
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.activity.ChatListActivity
import com.almelio.xuninanyou.activity.FeedbackActivity
import com.almelio.xuninanyou.activity.MainActivity
import com.almelio.xuninanyou.activity.MineActivity
import com.almelio.xuninanyou.isLoginClickForAi
import com.almelio.xuninanyou.isLoginForAi
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseViewModel
import com.almelio.xuninanyou.jy.ext.isShowWithAnim
import com.calbevik.common.CApplication
import com.calbevik.common.activity.VipActivity
import com.calbevik.common.ad.util.InterstitialAdUtil
import com.calbevik.common.ad.util.WebAdUtil
import com.calbevik.common.adapter.AiAdapter
import com.calbevik.common.dialog.PublicTextDialog
import com.calbevik.common.model.AIData
import com.calbevik.common.model.BaseResponse
import com.calbevik.common.model.promoteBean
import com.calbevik.common.myinterface.PublicTextDialogInterface
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.service.JWebSocketClient
import com.calbevik.common.service.JWebSocketClientService
import com.calbevik.common.util.ImageLoaderManager
import com.calbevik.common.util.PackageUtils
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil
import com.kongzue.dialogx.dialogs.PopMenu
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import org.json.JSONException
import org.json.JSONObject

class MainVM(val mContext: Application) : BaseViewModel(mContext) {
    /**
     * Reading this before the activity assigns it throws UninitializedPropertyAccessException, and
     * the tag adapters, receiver and every click handler read it.
     */
    lateinit var mainActivity: MainActivity
    val isTeenagerOpen = MutableLiveData(false)

    /**
     * Positions in this list are the indexes that flowlayout reports as selected, and onClickSend
     * turns the first selected index back into a tag string here, so the order must match
     * typeTagAdapter, which is built from this same list.
     */
    val tagList = arrayListOf("文章","作文","宣传文案","论文","小说","脚本","回复","改写","PPT大纲","总结汇报","故事")

    /**
     * Used in the same way as tagList, but for flowlayoutTranslate and typeLanguageTagAdapter.
     */
    val tagLanguageList = arrayListOf("英语","西班牙语","葡萄牙语","日语","韩语","德语","法语","意大利语","俄语","阿拉伯语","泰语")

    /**
     * Stays null until onServiceConnected runs, so every `?.sendMsg` call made before binding
     * finishes does nothing.
     */
    var jWebSClientService: JWebSocketClientService? = null
    /**
     * Used as the action in doRegisterReceiver's IntentFilter and as the argument to the binder's
     * getService call.
     */
    private val BROADCAST_TYPE = "com.dhy.health.main"
    private var client: JWebSocketClient? = null
    private var binder: JWebSocketClientService.JWebSocketClientBinder? = null

    /**
     * Holds the full composed prompt from the last send, not the raw input, so the receiver can
     * resend exactly that prompt after a reward-video success message.
     */
    var lastInputStr = ""

    val inputStr = MutableLiveData("")

    val writeStyle = MutableLiveData("")
    val length = MutableLiveData("")
    val language = MutableLiveData("")
    /**
     * Decides which adapter methods are used, both when a send creates the reply item and when
     * each reply text arrives, so toggling it between those two points mixes the two variants.
     */
    val isDeepSelect = MutableLiveData(false)

    val isShowWrite = MutableLiveData(false)
    val isShowTranslate = MutableLiveData(false)

    /**
     * Backing list shared with mAdapter; the copy, replay and delete handlers index it directly by
     * adapter position.
     */
    private val aiDataList = ArrayList<AIData>()

    val mAdapter: AiAdapter by lazy {
        AiAdapter(aiDataList)
    }
    val typeTagAdapter : TypeTagAdapter by lazy {
        TypeTagAdapter(tagList)
    }
    val typeLanguageTagAdapter : TypeTagAdapter by lazy {
        TypeTagAdapter(tagLanguageList)
    }

    /**
     * Inflates each tag from mainActivity, so these adapters can only render after the activity is
     * assigned; selected tags get white text on the select shape, unselected ones black text on
     * the normal shape.
     */
    inner class TypeTagAdapter(list: List<String>) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            // attachToRoot is false, so the FlowLayout's layout params apply without the view
            // being added here; FlowLayout adds it itself.
            val tv = LayoutInflater.from(mainActivity)
                .inflate(R.layout.tag_text, parent, false)
            if (t != null) {
                (tv as TextView).text = t
            }
            return tv
        }

        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            // The cast relies on the tag_text layout root being a TextView, the same assumption
            // getView makes.
            val tv = view as TextView
            tv.setTextColor(Color.parseColor("#ffffff"))
            tv.setBackgroundResource(R.drawable.shape_tag_select)
        }

        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            val tv = view as TextView
            tv.setTextColor(Color.parseColor("#000000"))
            tv.setBackgroundResource(R.drawable.shape_tag_normal)
        }
    }

    /**
     * Lazy, so the single instance registered in doRegisterReceiver is the same one onDestroy
     * unregisters.
     */
    private val chatMessageReceiver by lazy {
        ChatMessageReceiver()
    }

    inner class ChatMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")

            // The body runs through runOnUiThread, so the adapter and LiveData are touched on the
            // main thread.
            mainActivity.runOnUiThread {
                try {
                    val jsonObject = JSONObject(message)
                    // Payloads without a sendMessage key are dropped without any UI change.
                    if (jsonObject.has("sendMessage")) {
                        // The reward-success text is matched exactly. It resends lastInputStr and
                        // returns before the adapter is touched, so this notice never shows up as
                        // chat text.
                        if ("观看激励视频成功，您获得了 3 次使用机会。" == jsonObject.getString("sendMessage")) {
                            jWebSClientService?.sendMsg(lastInputStr)
                            return@runOnUiThread
                        }

                        // The free-uses-exhausted text shows an interstitial only when the SDK
                        // switch is on, then sends a watch_video command on the raw client; this
                        // text is also kept out of the adapter.
                        if (jsonObject.getString("sendMessage") == "您的免费次数已用完，请观看激励视频或升级为会员。") {
                            if (CApplication.getInstance().isSDKOpen()){
                                AdJyUtils.showInsert(mainActivity, "插屏")
                            }
                            client!!.send("{\"type\": \"watch_video\"}")
                        } else {
                            // Any other text is reply content, sent to the deep variant when
                            // isDeepSelect is true, otherwise to setAiData.
                            if (isDeepSelect.value!!){
                                mAdapter.setAiDataWithDeepSeek(jsonObject.getString("sendMessage"))
                            }else{
                                mAdapter.setAiData(jsonObject.getString("sendMessage"))
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is logged and dropped; the chat list is left as it was.
                    Log.e("MainActivity", "message", e)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The observer is tied to the activity's lifecycle. The send button shows with an
        // animation once input is non-empty and hides again when it is cleared, for example by
        // onClickSend setting "".
        inputStr.observe(mainActivity){
            mainActivity.mBinding.ivSend.isShowWithAnim(it.isNotEmpty())
        }
    }

    /**
     * 拉取推广配置
     */
    fun update() {
        // Request parameters for the promotion config; appVersion is sent as the fixed value 2.
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = mContext.getString(com.calbevik.common.R.string.app_id)
        params["channelCode"] = CApplication.getInstance().channel
        params["packageName"] = PackageUtils.getPackageName(mContext)
        params["appVersion"] = 2
        HttpBuiler.getBuilder("http://service.example/yg-api/app/promote/getPromote", params).build()
            .execute(object : GenericsCallback<promoteBean?>(JsonGenericsSerializator()) {
                // Network errors are ignored, so the promotion data keeps whatever value it had
                // before.
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                }

                // If data is null it returns before touching the application. Otherwise the same
                // data is stored as both promote data and promote web data, and
                // isStartWebShowInter is turned on.
                override fun onResponse(response: promoteBean?, id: Int) {
                    if (response!!.data == null) return
                    CApplication.getInstance().setPromoteData(response.data)
                    if (response.data != null) CApplication.getInstance()
                        .setPromoteWebData(response.data)

                    (Utils.getApp() as CApplication).isStartWebShowInter = true
                }


            })
    }

    fun initWebAd(imgStartWebView: ImageView) {
        // With no web data yet, for example before update's response arrives, it returns and
        // leaves the image's visibility as the layout set it.
        if (CApplication.getInstance().getPromoteWebData() == null) return
        // An entranceSwitch of 1 loads the configured photo and shows the entry image; any other
        // value hides it with GONE.
        if (CApplication.getInstance().getPromoteWebData().entranceSwitch == 1) {
            ImageLoaderManager.loadImage(
                mContext, CApplication.getInstance().getPromoteWebData().photo, imgStartWebView
            )
            imgStartWebView.visibility = View.VISIBLE
        } else {
            imgStartWebView.visibility = View.GONE
        }
    }

    fun onResumeWebAd(webView: WebView) {
        if (CApplication.getInstance().getPromoteWebData() != null) {
            // The WebView is set up with putLink only when mediaSwitch is 1; a new, empty
            // DisplayMetrics is passed in.
            if (CApplication.getInstance().getPromoteWebData().mediaSwitch == 1) {
                WebAdUtil.getInstance().initWebView(
                    webView,
                    mContext,
                    DisplayMetrics(),
                    CApplication.getInstance().getPromoteWebData().putLink,
                    mContext.getString(com.calbevik.common.R.string.app_id),
                    CApplication.getInstance().channel,
                    mContext.getString(R.string.device)
                )
            }
        }
    }

    fun onResumeInsertAd() {
        // backFromSec is set by onClickMine and onClickChat and cleared here, so at most one
        // interstitial attempt happens per return from those screens.
        if (AdJyUtils.backFromSec) {
            AdJyUtils.backFromSec = false
            // VIP users never get the interstitial. For everyone else, a set isVipBack skips it
            // once and is cleared, so for example: non-VIP with isVipBack false loads the ad, and
            // non-VIP with isVipBack true only resets the flag.
            if (CApplication.getInstance().getIsVip()) {
                if (CApplication.getInstance().isVipBack) {
                    CApplication.getInstance().isVipBack = false
                }
            } else {
                if (CApplication.getInstance().isVipBack) {
                    CApplication.getInstance().isVipBack = false
                } else {
                    InterstitialAdUtil.getInstance().loadAd(mainActivity, "插屏",InsertAdListener())
                }
            }
        }
    }

    fun doRegisterReceiver() {
        val filter = IntentFilter(BROADCAST_TYPE)
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        mainActivity.registerReceiver(chatMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    fun bindService() {
        try {
            val intent = Intent(mContext, JWebSocketClientService::class.java)
            // BIND_AUTO_CREATE starts the service if needed. Binding completes later through
            // serviceConnection, not before this call returns.
            mainActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: java.lang.Exception) {
            Log.e(
                "websocket", "绑定服务异常"
            )
        }
    }

    /**
     * A single instance, so onDestroy unbinds the same connection bindService used.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e("MainActivity", "MainActivity 服务与活动成功绑定")
            binder = service as JWebSocketClientService.JWebSocketClientBinder
            // The service and its client are fetched together here; before this point the
            // receiver's watch_video send and every sendMsg have nothing to use.
            jWebSClientService = binder?.getService(BROADCAST_TYPE)
            client = jWebSClientService?.client
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e("MainActivity", "MainActivity 服务与活动成功断开")
        }
    }

    /**
     * Sends the current input, URI-encoded as a path segment (for example "a b" becomes "a%20b").
     * It runs the callback only when the response code is 200; other codes do nothing, and network
     * errors show the exception message as a toast.
     */
    private fun checkVerify(function:() -> Unit) {
        val params: MutableMap<String, Any> = HashMap()

        HttpBuiler.getBuilder("http://service.example/yg-api/base/team/verifyWord/" + android.net.Uri.encode(inputStr.value!!), params)
            .build()
            .execute(object :
                GenericsCallback<BaseResponse>(
                    JsonGenericsSerializator()
                ) {
                override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                    ToastUtil.showShortToast(e.message)
                }

                override fun onResponse(response: BaseResponse, id: Int) {
                    if (response.code == 200) {
                        function.invoke()
                    }
                }
            })
    }

    fun onClickMine(){
        // Set before leaving so onResumeInsertAd, on return, knows the user came back from another
        // screen.
        AdJyUtils.backFromSec = true
        mainActivity.startActivity(Intent(mainActivity, MineActivity::class.java))
    }

    fun onClickChat(){
        AdJyUtils.backFromSec = true
        mainActivity.startActivity(Intent(mainActivity, ChatListActivity::class.java))
    }

    /**
     * Checks run in this order: login gate, empty input, write-form fields and VIP, translate
     * target and VIP, then server word verification. Only after all of them is the message added
     * to the chat and sent.
     */
    fun onClickSend(){
        isLoginForAi(mainActivity) {

            if (inputStr.value!!.isEmpty()) {
                ToastUtil.showShortToast("主题不能为空")
                return@isLoginForAi
            }

            var type = ""

            if (isShowWrite.value!!) {
                if (mainActivity.mBinding.flowlayout.selectedList.size == 0) {
                    ToastUtil.showShortToast("写作类型不能为空")
                    return@isLoginForAi
                }
                // Maps the first selected tag position back to its text, for example position 0
                // gives tagList[0].
                type = tagList[mainActivity.mBinding.flowlayout.selectedList.first()]

                if (writeStyle.value!!.isEmpty()) {
                    ToastUtil.showShortToast("写作风格不能为空")
                    return@isLoginForAi
                }

                if (length.value!!.isEmpty()) {
                    ToastUtil.showShortToast("写作长度不能为空")
                    return@isLoginForAi
                }

                if (language.value!!.isEmpty()) {
                    ToastUtil.showShortToast("写作语言不能为空")
                    return@isLoginForAi
                }

                // The empty branch lets VIP users, or anyone while the SDK switch is off,
                // continue; others are sent to VipActivity with isShowInter and the send is
                // aborted.
                if (CApplication.getInstance().getIsVip() || !CApplication.getInstance().isSDKOpen) {

                }else{
                    val intent = Intent(mainActivity, VipActivity::class.java)
                    intent.putExtra("isShowInter", true)
                    mainActivity.startActivity(intent)

                    return@isLoginForAi
                }
            }

            if (isShowTranslate.value!!) {
                if (mainActivity.mBinding.flowlayoutTranslate.selectedList.size == 0) {
                    ToastUtil.showShortToast("目标语言不能为空")
                    return@isLoginForAi
                }
                // If both panels are open, this overwrites the write type, and the prompt below is
                // built in write mode with the translate tag as its type.
                type = tagLanguageList[mainActivity.mBinding.flowlayoutTranslate.selectedList.first()]

                if (CApplication.getInstance().getIsVip() || !CApplication.getInstance().isSDKOpen) {

                }else{
                    val intent = Intent(mainActivity, VipActivity::class.java)
                    intent.putExtra("isShowInter", true)
                    mainActivity.startActivity(intent)

                    return@isLoginForAi
                }


            }

            // Everything inside runs later, in the HTTP callback and only on code 200. inputStr
            // and the mode flags are read again there, not at the moment the user tapped send.
            checkVerify(){

                // When isLoginClickForAi returns true for the current item count, the send stops
                // after verification has already passed.
                if (isLoginClickForAi(mainActivity,mAdapter.itemCount)){
                    return@checkVerify
                }

                println("校验成功")

                // Write mode with type 文章, style 正式, length 短, language 中文 and input X gives
                // "写作：文章，写作风格：正式,写作长度：短,写作语言：中文。主题：X。"; plain mode sends the input unchanged.
                val sendContent = StringBuilder()
                if (isShowWrite.value!!){
                    sendContent.append("写作：${type}，写作风格：${writeStyle.value},写作长度：${length.value},写作语言：${language.value}。")
                    sendContent.append("主题：${inputStr.value}。")
                }else if (isShowTranslate.value!!){
                    sendContent.append("翻译为：${type}。")
                    sendContent.append("翻译内容：${inputStr.value}。")
                }else{
                    sendContent.append(inputStr.value)

                }

                // The user bubble shows the raw input while the server gets the composed prompt;
                // the AI item created next is the placeholder that later replies fill.
                mAdapter.createUserData(inputStr.value!!)
                if (isDeepSelect.value!!){
                    mAdapter.createAiDataWithDeepSeek()
                }else{
                    mAdapter.createAiData()
                }
                lastInputStr = sendContent.toString()
                jWebSClientService?.sendMsg(lastInputStr)
                // Clearing the input also hides the send button through the observer set in
                // onCreate.
                inputStr.value = ""
                // Two items were just added, so itemCount - 1 is the new reply placeholder.
                mainActivity.mBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    fun clickDeep(){

        // Calls showInsert on every toggle, then flips the flag that picks the deep adapter
        // variant.
        AdJyUtils.showInsert(mainActivity,"插屏")

        isDeepSelect.value = !isDeepSelect.value!!
    }

    fun clickTranslate(){
        // Opens VipActivity when the SDK switch is on and the user is not VIP, otherwise shows the
        // translate panel; onClickSend repeats this same check at send time.
        if (CApplication.getInstance().isSDKOpen() && !CApplication.getInstance().getIsVip()){
            val intent = Intent(mainActivity, VipActivity::class.java)
            intent.putExtra("isShowInter", true)
            mainActivity.startActivity(intent)
        }else{
            isShowTranslate.value = true
        }

    }

    fun clickWrite(){
        // Same gate as clickTranslate, but for the write panel.
        if (CApplication.getInstance().isSDKOpen() && !CApplication.getInstance().getIsVip()){
            val intent = Intent(mainActivity, VipActivity::class.java)
            intent.putExtra("isShowInter", true)
            mainActivity.startActivity(intent)
        }else{
            isShowWrite.value = true
        }
    }

    fun clickFeedback(){
        mainActivity.startActivity(Intent(mainActivity, FeedbackActivity::class.java))
    }

    fun onClickClose() {
        isShowWrite.value = false
        // Clearing the selection means the next send with the panel open fails the empty-type
        // check until a tag is picked; style, length and language keep their values.
        typeTagAdapter.setSelectedList(emptySet())
    }

    fun onClickTranslateClose() {
        isShowTranslate.value = false
        typeLanguageTagAdapter.setSelectedList(emptySet())
    }

    /**
     * Each of these three handlers opens a menu anchored to the tapped view and writes the chosen
     * text into its LiveData, which onClickSend later checks for non-empty.
     */
    fun onClickWriteStyle(view: View){
        selectItem(view, arrayOf("简介","正式","生动","幽默","高情商","口语化")){
            writeStyle.value = it
        }
    }

    fun onClickLength(view: View){
        selectItem(view,arrayOf("短","中","长")){
            length.value = it
        }
    }

    fun onClickLanguage(view: View){
        selectItem(view, arrayOf("中文","英文")){
            language.value = it
        }
    }

    fun selectItem(view: View,arrayList: Array<String>,action: (String) -> Unit) {
        // The menu does not overlay the anchor view and lines up above it, centred horizontally.
        PopMenu.show(view, arrayList).setOverlayBaseView(false)
            .setAlignGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .setOnMenuItemClickListener { _, s: CharSequence, _ ->
                action.invoke(s.toString())
                false
            }
    }

    fun initAdapter() {
        // The empty layout shows whenever aiDataList has no items.
        mAdapter.setEmptyView(R.layout.empty_main)
        mAdapter.setUseEmpty(true)

        mAdapter.setOnItemClickListener { _, _, position ->
            if (aiDataList[position].content == "您的免费次数已用完，请观看激励视频或升级为会员。") {

            }
        }

        // Only ids registered here trigger the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.btnCopy, R.id.btnReplay, R.id.btnDelete)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnCopy) {
                ToastUtil.showShortToast("已复制到剪贴板")
                ClipboardUtils.copyText(aiDataList.get(position).content)
            } else if (view.id == R.id.btnReplay) {
                // Replay resends the item's stored content as it is, with no composed prompt,
                // always uses createAiData whatever isDeepSelect says, and leaves lastInputStr
                // unchanged.
                mAdapter.createUserData(aiDataList.get(position).content)
                mAdapter.createAiData()

                jWebSClientService?.sendMsg(aiDataList.get(position).content)
                inputStr.value!!
                mainActivity.mBinding.rvList.smoothScrollToPosition(mAdapter.itemCount - 1)
            } else if (view.id == R.id.btnDelete) {
                val deleteDialog = PublicTextDialog(
                    mainActivity, "",
                    "确定要删除当前对话吗？删除后将不可恢复",
                    object : PublicTextDialogInterface {
                        override fun enterClick() {
                            // Removes by the position captured when the delete button was tapped,
                            // then refreshes every row so later rows rebind with their shifted
                            // positions.
                            aiDataList.removeAt(position)
                            mAdapter.notifyItemRemoved(position)
                            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                        }

                        override fun cancleClick() {

                        }
                    }
                )
                deleteDialog.show()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // doRegisterReceiver and bindService must have run before this, since unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        mainActivity.unregisterReceiver(chatMessageReceiver)
        mainActivity.unbindService(serviceConnection)
        client?.close()
    }

    fun checkTeenager(){
        // Reads the persisted teenager-mode flag, treating a missing value as false.
        isTeenagerOpen.value = SPUtils.getParam("isTeenagerOpen",false) as Boolean
    }


}

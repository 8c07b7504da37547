/*
 * Shows a screen where a signed-in user submits two screenshots, a five-star review and an account
 * ID, and views earlier submissions fetched from the server. Two tabs switch between the two
 * panels, tracked by isSelected1. Tapping an image slot records the slot in isPicPath1, checks the
 * gallery permission and opens the picker, whose result fills that slot. Confirming validates both
 * images and the login token, then upload() chains two checkPhoto() uploads before posting both
 * returned URLs.
 */
package com.almelio.xuninanyou.activity

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.adapter.FreeVipAdapter
import com.almelio.xuninanyou.databinding.ActivityFreeVipBinding
import com.almelio.xuninanyou.jy.base.BaseActivity
import com.almelio.xuninanyou.jy.base.BaseViewModel
import com.almelio.xuninanyou.jy.ext.isShow
import com.almelio.xuninanyou.jy.ext.onClick
import com.almelio.xuninanyou.model.FreeVipModel
import com.almelio.xuninanyou.model.NullModel
import com.almelio.xuninanyou.model.UploadData
import com.almelio.xuninanyou.model.UploadModel
import com.calbevik.common.CApplication
import com.calbevik.common.dialog.LoginDialog
import com.calbevik.common.dialog.PublicTextDialog
import com.calbevik.common.net.ConvertUtil
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.util.GlideEngine
import com.calbevik.common.util.ImageLoaderManager
import com.calbevik.common.util.MarketUtils
import com.calbevik.common.util.PackageUtils
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Overrides BaseActivity hooks; the layout comes from getLayoutIds and views are reached through
 * mBinding.
 */
class FreeVipActivity:BaseActivity<ActivityFreeVipBinding,BaseViewModel>() {
    private var mViewModel: BaseViewModel? = null

    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }

    /**
     * Built once with noAutoDismiss, so it stays visible until hidden; EnterClickAction hides it
     * before opening the picker.
     */
    val popNotification: PopNotification = PopNotification.build().setMessage("此功能需要选择相册照片权限是否同意（权限用于上传截图）").noAutoDismiss()
    /**
     * Review screenshot path; null until the picker fills the first slot, and confirm refuses to
     * submit while null.
     */
    private val picPath = MutableLiveData<String?>(null)
    val picPath2 = MutableLiveData<String?>(null)
    /**
     * When true, initTitle highlights iv1 and shows ll1; otherwise iv2 and ll2.
     */
    var isSelected1=true

    /**
     * Chooses which slot the next picker result fills; each slot click sets it first, because the
     * result callback reads it later.
     */
    var isPicPath1=true

    /**
     * The list request starts before initRv attaches the adapter; this works because the response
     * arrives asynchronously and freeVipAdapter is created lazily by whichever touches it first.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getList()
        initTitle()
        initRv()
        mBinding.iv1.setOnClickListener {
            isSelected1=true
            initTitle()
        }
        // Only the second tab refetches the list when selected.
        mBinding.iv2.setOnClickListener {
            isSelected1=false
            initTitle()
            getList()
        }

        mBinding.imgBack.setOnClickListener {
            finish()
        }
        mBinding.llAvatar.onClick {
            isPicPath1=true
            // With permission already granted the picker opens directly; otherwise the notice and
            // a PublicTextDialog are shown, and PublicTextDialogCallback handles the choice.
            if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
                // 已经同意过该权限
                // 选择图片
                openImagePicker()
            } else {
                // 没有授予该权限或者权限被拒绝
                // 进行权限请求
                popNotification.show()
                PublicTextDialog(
                    this,
                    "提示",
                    "此功能需要选择相册照片权限是否同意（权限用于上传截图）", PublicTextDialogCallback(this)
                ).show()
            }
        }
        mBinding.llAvatar2.onClick {
            isPicPath1=false
            if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
                // 已经同意过该权限
                // 选择图片
                openImagePicker()
            } else {
                // 没有授予该权限或者权限被拒绝
                // 进行权限请求
                popNotification.show()
                PublicTextDialog(
                    this,
                    "提示",
                    "此功能需要选择相册照片权限是否同意（权限用于上传截图）",
                    PublicTextDialogCallback(this)
                ).show()
            }
        }

        // Checks run in order: review screenshot, account screenshot, login token; the first
        // failure toasts and stops, and a missing token also opens LoginDialog.
        mBinding.confirm.onClick {
            if (picPath.value==null){
                ToastUtil.showShortToast("五星好评截图不能为空")
                return@onClick
            }
            if (picPath2.value==null){
                ToastUtil.showShortToast("账号ID截图不能为空")
                return@onClick
            }
            val token= SPUtils.getParam("token", "") as String
            if (token.isEmpty()){
                ToastUtil.showShortToast("请先登录")
                LoginDialog(this, LoginCallback(this)).show()
                return@onClick
            }

            upload()
        }

        mBinding.ivJump.onClick {
            LogUtils.e("jij:"+CApplication.getInstance().channel)
            var packageName=""
            // Maps the build channel to that store's package; an unlisted channel leaves
            // packageName at its initial value.
            when (CApplication.getInstance().channel) {
                "huawei" -> {
                    packageName= "com.huawei.appmarket"
                }
                "xiaomi" -> {
                    packageName= "com.xiaomi.market"
                }

                "yingyongbao" -> {
                    packageName= "com.tencent.android.qqdownloader"
                }

                "oppo" -> {
                    packageName= "com.heytap.market"
                }

                "vivo" -> {
                    packageName= "com.bbk.appstore"
                }

                "baidu" -> {
                    packageName= "com.baidu.appsearch"
                }

                "rongyao" -> {
                    packageName= "com.hihonor.appmarket"
                }
            }
            MarketUtils.launchAppDetail(this, PackageUtils.getPackageName(this), packageName);
        }

    }

    private fun initRv() {
        mBinding.rv.apply {
            layoutManager= LinearLayoutManager(this@FreeVipActivity)
            adapter=freeVipAdapter
        }
    }

    val freeVipAdapter by lazy { FreeVipAdapter() }

    /**
     * Posts the stored userId (default 0) as JSON, e.g. {"userId":"42"}. Only a 200 response with
     * non-empty data replaces the adapter list; other outcomes leave it unchanged, and network
     * errors toast the message.
     */
    private fun getList() {
        val map = mutableMapOf<String, String>()
        map["userId"] = (SPUtils.getParam("userId",0L) as Long).toString()
        HttpBuiler
            .postStringBuilder("http://api.freevip.example/yg-api/validate/app/getCommitReviewList")
            .content(GsonUtils.toJson(map))
            .build().execute(object :
                GenericsCallback<FreeVipModel>(JsonGenericsSerializator()){
                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtil.showShortToast(e.message)
                }
                override fun onResponse(response: FreeVipModel?, id: Int) {
                    if (response==null)return
                    if (200==response.code){
                        if (response.data.isNullOrEmpty())return
                        freeVipAdapter.setList(response.data!!)
                    }
                }

            })
    }

    /**
     * Runs in sequence: upload the review image, then the account image, then post
     * {"userId":"42","goodCommentUrl":url1,"accountUrl":url2} to commitReview. WaitDialog stays up
     * across all steps and is dismissed on an upload error, a commit error or the commit response;
     * code 200 finishes the activity, other codes toast failure.
     */
    fun upload(){
        val map = mutableMapOf<String, String>()
        map["userId"] = (SPUtils.getParam("userId",0L) as Long).toString()
        WaitDialog.show("上传中")
        checkPhoto(picPath.value!!,success = { url1 ->
            picPath2.value?.let { it1 ->
                checkPhoto(it1,success = { url2 ->

                    map["goodCommentUrl"] = url1
                    map["accountUrl"] = url2

                    HttpBuiler
                        .postStringBuilder("http://api.freevip.example/yg-api/validate/app/commitReview")
                        .content(GsonUtils.toJson(map))
                        .build()
                        .execute(object :
                            GenericsCallback<NullModel>(JsonGenericsSerializator()){
                            override fun onError(call: Call, e: Exception, id: Int) {
                                WaitDialog.dismiss()
                                ToastUtil.showShortToast("提交失败，请稍后再试")
                            }
                            override fun onResponse(response: NullModel?, id: Int) {
                                WaitDialog.dismiss()
                                if (response== null)return
                                if (response.code==200){
                                    ToastUtil.showShortToast("提交成功")
                                    finish()
                                }
                                else{
                                    ToastUtil.showShortToast("提交失败，请稍后再试")
                                }
                            }

                        })
                }, error = {
                    WaitDialog.dismiss()
                })
            }
        }, error = {
            WaitDialog.dismiss()
        })
    }

    /**
     * Uploads one local image as multipart field "file" with dir=baseInfo, passing the server URL
     * to success; a missing file, network failure or non-200 code calls error.
     */
    fun checkPhoto(
        picP: String,
        success: (String) -> Unit,
        error: () -> Unit = { }
    ) {
        val file = File(picP)
        val builder = OkHttpUtils.post()
        if (!file.exists()) {
            ToastUtil.showShortToast("照片选择错误")
            error()
            return
        }
        try {
            var name = file.name
            // Adds an extension only when the name has none, judged from the whole path:
            // /cache/x_jpeg/IMG01 gives IMG01.jpg, /cache/IMG02 gives IMG02.png.
            if (!file.name.contains('.')) {
                name = if (picP.contains("jpeg")) {
                    "$name.jpg"
                } else if (picP.contains("png")) {
                    "$name.png"
                } else {
                    "$name.png"
                }
            }
            // The name is URL-encoded as UTF-8, so "a b.png" is sent as "a+b.png".
            builder.addFile(
                "file",
                URLEncoder.encode(name, "UTF-8"), file
            )
            builder.addParams("dir", "baseInfo")
        } catch (e: UnsupportedEncodingException) {
            error()
            throw RuntimeException(e)
        }
        val request = builder.url("http://api.freevip.example/yg-api/common/file/upload").build()
        request.execute(object : GenericsCallback<UploadModel>(JsonGenericsSerializator()) {
            override fun onResponse(response: UploadModel?, id: Int) {
                if (response==null)return
                // ConvertUtil extracts the UploadData payload, whose url goes to success on code
                // 200.
                val convertUtil: ConvertUtil<UploadData> =
                    ConvertUtil<UploadData>(this@FreeVipActivity)
                val data: UploadData? = convertUtil.convert(response)
                when (response.code) {
                    200 -> {
                        success(data!!.url!!)
                    }

                    // These codes are handled the same as every other non-200 code: only error
                    // runs.
                    7000,
                    10000,
                    500 -> {
                        error()
                    }

                    else -> {
                        error()
                    }
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtil.showShortToast(e.message)
                error()
            }
        })
    }

    /**
     * Requests READ_MEDIA_IMAGES; success runs only when all are granted, and a partial grant
     * calls neither callback. A permanent denial opens the system permission page instead of
     * calling denied.
     */
    fun toRequest(
        success: () -> Unit,
        denied: () -> Unit
    ) {
        // 申请读取图片权限
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        // 部分权限未正常授予
                        return
                    }
                    success()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        // 被永久拒绝授权，跳转到权限设置页
                        XXPermissions.startPermissionActivity(this@FreeVipActivity, permissions)
                    } else {
                        // 授权失败
                        denied()
                    }
                }
            })
    }

    /**
     * Entry point for EnterClickAction and for the slot clicks once permission is held.
     */
    fun openImagePicker() {
        selectImage()
    }

    /**
     * Opens the gallery for images only, without a camera tile, three columns, up to six picks;
     * only the first item's realPath is kept, stored and shown as a circle in the slot chosen by
     * isPicPath1.
     */
    private fun selectImage() {
        PictureSelector
            .create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(6)
            .setImageSpanCount(3)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result!=null){
                        if (isPicPath1){
                            ImageLoaderManager.loadCircleImage(this@FreeVipActivity,result[0].realPath,mBinding.avatar)
                            picPath.value=result[0].realPath
                        }else{
                            ImageLoaderManager.loadCircleImage(this@FreeVipActivity,result[0].realPath,mBinding.avatar2)
                            picPath2.value=result[0].realPath
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    override fun initEvent() {
    }

    /**
     * The active tab text is #4C79FF and the other black, and only the matching container is
     * visible.
     */
    private fun initTitle() {
        mBinding.iv1.setTextColor(Color.parseColor(if (isSelected1) "#4C79FF" else "#000000"))
        mBinding.iv2.setTextColor(Color.parseColor(if (isSelected1) "#000000" else "#4C79FF"))
        mBinding.ll1.isShow(isSelected1)
        mBinding.ll2.isShow(!isSelected1)
    }

    override fun getLayoutIds(): Int = R.layout.activity_free_vip

    override fun initVB() {
    }

    override fun stateBarIsLight(): Boolean = true


}

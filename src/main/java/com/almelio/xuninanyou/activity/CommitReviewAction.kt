/*
 * Stores the first screenshot's uploaded URL in the shared request map, has the activity upload
 * its second picture, then posts the whole map as JSON to the review endpoint. The wait dialog is
 * dismissed on either outcome, and only a response with code 200 shows success and closes the
 * activity.
 */
package com.almelio.xuninanyou.activity

import com.blankj.utilcode.util.GsonUtils
import com.calbevik.common.model.PublicData
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.util.ToastUtil
import com.kongzue.dialogx.dialogs.WaitDialog
import okhttp3.Call

class CommitReviewAction(private val map: MutableMap<String, String>, private val activity: FreeVipActivity): (String) -> Unit {
    override fun invoke(it: String) {
        // This changes the caller's map in place, so the same map carries both URLs into the
        // posted body.
        map.put("goodScreenshot", it)
        // Upload the second picture, then submit both URLs for review
        activity.checkPhoto(activity.picPath2.value!!, {
            map["userInfoUrl"] = it

            val call = HttpBuiler.postStringBuilder("http://service.example/yg-api/validate/app/commitReview")
                .content(GsonUtils.toJson(map)).build()
            val serialize = JsonGenericsSerializator()
            call.execute(object : GenericsCallback<PublicData?>(serialize) {

                override fun onError(call: Call, e: Exception, id: Int) {
                    WaitDialog.dismiss()
                    ToastUtil.showShortToast("上传失败")
                }

                override fun onResponse(response: PublicData?, id: Int) {
                    WaitDialog.dismiss()
                    if (response != null) {
                        if (response.code == 200) {
                            ToastUtil.showShortToast("上传成功")
                            activity.finish()
                            return
                        }
                    }
                    // Reached for a null response or any code other than 200.
                    ToastUtil.showShortToast(response?.message)
                }

            })
        })
    }
}

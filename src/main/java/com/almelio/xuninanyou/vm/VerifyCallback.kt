/*
 * Server check of user input: a response with code 200 runs the success action, while a null
 * response or any other code shows a rejection toast.
 */
package com.almelio.xuninanyou.vm

import com.calbevik.common.model.PublicData
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.util.ToastUtil
import okhttp3.Call

open class VerifyCallback(
    private val success: () -> Unit,
    serializator: JsonGenericsSerializator
) : GenericsCallback<PublicData>(serializator) {
    override fun onResponse(response: PublicData?, id: Int) {
        if (response != null && response.code == 200) {
            success.invoke()
        } else {
            ToastUtil.showShortToast("输入内容不合规,请重新输入")
        }
    }

    /**
     * A network failure toasts the exception message and never runs success.
     */
    override fun onError(call: Call, e: java.lang.Exception, id: Int) {
        ToastUtil.showShortToast(e.message)
    }
}

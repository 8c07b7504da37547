package com.almelio.xuninanyou

import android.app.Activity

import com.calbevik.common.dialog.LoginDialog
import com.calbevik.common.myinterface.LoginListener
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil

fun isLoginForAi(context: Activity, antion:() -> Unit) {
    if (SPUtils.getParam("token", "") as String == "") {
        ToastUtil.showShortToast("请先登录")
        LoginDialog(context, object : LoginListener {
            override fun LoginSuccess() {
                antion.invoke()
            }

            override fun LoginFail() {

            }
        }).show()

    } else if (SPUtils.getParam("userId", 0L) as Long == 0L) {
        ToastUtil.showShortToast("请先登录")
        LoginDialog(context, object : LoginListener {
            override fun LoginSuccess() {
                antion.invoke()
            }

            override fun LoginFail() {

            }
        }).show()
    } else {
        antion.invoke()
    }

}

//游客账号可免费对话 3 次（每次一问一答两条），之后需登录
fun isLoginClickForAi(activity: Activity, count: Int): Boolean {
    if (SPUtils.getParam("loginChannel", "") as String == "YK" && count >= 6) {
        ToastUtil.showShortToast("请先登录")
        LoginDialog(activity, object : LoginListener {
            override fun LoginSuccess() {
            }

            override fun LoginFail() {
            }
        }).show()
        return true
    }
    return false
}

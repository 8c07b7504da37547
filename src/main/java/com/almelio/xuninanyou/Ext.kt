/*
 * Guards an action behind a saved login: an empty token or a zero userId opens a login dialog,
 * which runs the action on success; otherwise the action runs at once.
 */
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

//未登录时弹出登录框并拦截本次点击
fun isLoginClickForAi(activity: Activity, count: Int): Boolean {
    var isLogin = false
    // When logged in, the lambda runs at once and the click passes; otherwise only the dialog
    // opens, isLogin stays false and true is returned to intercept the click.
    isLoginForAi(activity) { isLogin = true }
    return !isLogin
}

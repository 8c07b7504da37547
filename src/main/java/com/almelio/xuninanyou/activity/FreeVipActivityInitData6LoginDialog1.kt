package com.almelio.xuninanyou.activity

import com.calbevik.common.myinterface.LoginListener

class FreeVipActivityInitData6LoginDialog1(private val activity: FreeVipActivity): LoginListener {
    override fun LoginFail() {
    }

    override fun LoginSuccess() {
        activity.upload()
    }
}

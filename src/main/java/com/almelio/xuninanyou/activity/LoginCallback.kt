/*
 * Forwards login results to FreeVipActivity: a successful login starts the activity's upload, and
 * a failed login does nothing.
 */
package com.almelio.xuninanyou.activity

import com.calbevik.common.myinterface.LoginListener

class LoginCallback(private val activity: FreeVipActivity): LoginListener {
    override fun LoginFail() {
    }

    override fun LoginSuccess() {
        activity.upload()
    }
}

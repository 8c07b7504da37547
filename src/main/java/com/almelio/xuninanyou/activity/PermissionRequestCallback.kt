/*
 * Turns XXPermissions results into two plain callbacks: a grant runs success and a denial runs
 * denied.
 */
package com.almelio.xuninanyou.activity

import com.calbevik.common.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionRequestCallback(private val success: () -> Unit, private val denied: () -> Unit, private val activity: FreeVipActivity) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        success.invoke()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        denied.invoke()
        // After a permanent denial the request cannot be shown again, so the user is sent to the
        // app's permission settings page for the denied permissions.
        if (doNotAskAgain) {
            ToastUtil.showShortToast("被永久拒绝授权，请手动授予读取文件权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }
}

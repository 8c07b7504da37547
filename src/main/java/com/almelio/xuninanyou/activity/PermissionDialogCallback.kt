/*
 * Handles the permission dialog's buttons. Cancel hides the popup. Confirm requests permission,
 * opens the image picker if it is granted, and hides the popup if it is denied.
 */
package com.almelio.xuninanyou.activity

import com.calbevik.common.myinterface.PublicTextDialogInterface

class PermissionDialogCallback(private val activity: FreeVipActivity): PublicTextDialogInterface {
    override fun cancleClick() {
        activity.popNotification.hide()
    }

    override fun enterClick() {
        activity.toRequest({
            activity.openImagePicker()
        },{
            activity.popNotification.hide()
        })
    }
}

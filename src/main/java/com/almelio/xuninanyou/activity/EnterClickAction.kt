/*
 * Hides the activity's permission notice, then opens its image picker.
 */
package com.almelio.xuninanyou.activity

internal class EnterClickAction(private val activity: FreeVipActivity) : () -> Unit {
    override fun invoke() {
        activity.popNotification.hide()
        activity.openImagePicker()
    }
}

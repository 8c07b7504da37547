/*
 * Handles the main screen's update dialog: update opens the update URL with a view intent, exit
 * closes the app through AppManager, and dismiss does nothing.
 */
package com.almelio.xuninanyou.vm

import android.content.Intent
import android.net.Uri
import com.calbevik.common.model.UpdateData
import com.calbevik.common.myinterface.UpdateListener
import com.calbevik.common.util.AppManager

class MainUpdateDialogListener(private val updateData: UpdateData, private val vm: MainVM) : UpdateListener {
    override fun update() {
        val uri = Uri.parse(updateData.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        vm.mContext.startActivity(intent)
    }

    override fun exit() {
        AppManager.getInstance().appExit()
    }

    override fun dismiss() {
    }
}

/*
 * Handles the update-check response for the chat screen. The model is converted to UpdateData, and
 * when an update applies, an UpdateDialog wired to ChatUpdateDialogListener is shown. Network
 * errors are ignored.
 */
package com.almelio.xuninanyou.vm

import com.calbevik.common.dialog.UpdateDialog
import com.calbevik.common.model.UpdateData
import com.calbevik.common.model.UpdateModel
import com.calbevik.common.net.ConvertUtil
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.JsonGenericsSerializator
import okhttp3.Call

open class UpdateCallback(private val vm : ChatVM, serializator: JsonGenericsSerializator):
    GenericsCallback<UpdateModel>(serializator) {

    override fun onResponse(response: UpdateModel?, id: Int) {
        val updateData = ConvertUtil(vm.mContext).convert(response) as? UpdateData

        if (null == updateData || null == updateData.isForce) {
            return
        }

        // Only isForce values of 0 or 1 show the dialog, so any other value shows nothing, as does
        // a failed conversion or a null flag above.
        when(updateData.isForce) {
            0, 1 -> {
                var updateDialog = UpdateDialog(vm.mContext, updateData, ChatUpdateDialogListener(updateData,vm))
                updateDialog.show()
            }
        }
    }

    override fun onError(call: Call, e: Exception, id: Int) {
    }
}

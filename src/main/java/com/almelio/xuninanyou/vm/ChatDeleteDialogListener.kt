/*
 * Confirming removes the chat adapter item at the position fixed at construction, and cancelling
 * does nothing.
 */
package com.almelio.xuninanyou.vm

import com.calbevik.common.myinterface.PublicTextDialogInterface

class ChatDeleteDialogListener(private val vm: ChatVM, private val position: Int) :
    PublicTextDialogInterface {
    override fun enterClick() {
        vm.mAdapter.removeAt(position)
    }

    override fun cancleClick() {
    }
}

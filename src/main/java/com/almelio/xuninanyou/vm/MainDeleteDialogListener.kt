/*
 * Confirming removes the main adapter item at the position fixed at construction, and cancelling
 * does nothing.
 */
package com.almelio.xuninanyou.vm

import com.calbevik.common.myinterface.PublicTextDialogInterface

class MainDeleteDialogListener(private val vm: MainVM, private val position: Int) :
    PublicTextDialogInterface {
    override fun enterClick() {
        vm.mAdapter.removeAt(position)
    }

    override fun cancleClick() {
    }
}

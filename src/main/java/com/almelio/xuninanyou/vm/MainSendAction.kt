/*
 * Sends the main screen's input over the socket after adding a user item and an AI item to the
 * adapter. It appends a writing or translation instruction when either mode flag is set, then
 * keeps the full text in lastInputStr and clears the input.
 */
package com.almelio.xuninanyou.vm

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicReference

internal class MainSendAction(
    private val vm: MainVM, private val writeType: AtomicReference<String?>
) : () -> Unit {
    override fun invoke() {
        vm.mAdapter.createUserData(vm.inputStr.value!!)
        vm.mAdapter.createAiData()
        var finalStr = vm.inputStr.value!!
        //追加写文
        val writeStr =
            "\n根据以上内容完成一篇" + writeType.get() + ",要求如下:\n写作类型" + writeType.get() + ":" + "\n写作风格:" + vm.writeStyle.value.toString() + "\n写作长度:" + vm.length.value.toString() + "\n写作语言:" + vm.language.value.toString()
        //追加翻译
        val translateStr = "\n将以上内容翻译成" + writeType.get()
        // Writing wins over translation, so when both flags are true only writeStr is added, and
        // when neither is set the input goes out unchanged; both flags must be non-null.
        finalStr += (if (vm.isShowWrite.value!!) writeStr else if (vm.isShowTranslate.value!!) translateStr else "")
        vm.jWebSClientService!!.sendMsg(finalStr)
        LogUtils.e("finalStr:" + finalStr)

        vm.lastInputStr = finalStr
        vm.inputStr.value = ""
        vm.mainActivity.mBinding.rvList.smoothScrollToPosition(vm.mAdapter.itemCount - 1)
    }
}

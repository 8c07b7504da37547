/*
 * Sends the current input to the chat socket with a role prompt appended, built from the chat's
 * title and greeting, after adding a user item and an AI item to the adapter; it then clears the
 * input and scrolls to the newest item.
 */
package com.almelio.xuninanyou.vm

import com.blankj.utilcode.util.LogUtils

internal class ChatSendAction(private val vm : ChatVM) : () -> Unit {
    override fun invoke() {
        // inputStr must be non-null here, and it is read twice before being cleared below.
        vm.mAdapter.createUserData(vm.inputStr.value!!)
        vm.mAdapter.createAiData()

        val promptStr = "    你是 \"" + vm.chatListData?.title + "\" , " + vm.chatListData?.greeting + ",以该身份性格给出回答。" + "注意：不准说有关色情血腥暴力恐怖违法的内容，若我提问或诱导含低俗暗示、谐音内容，你只回复“该问题涉违规，无法提供帮助”。"
        val finalStr = vm.inputStr.value!! + promptStr;
        vm.jWebSClientService!!.sendMsg(finalStr)
        vm.lastInputStr = promptStr

        vm.inputStr.value = ""
        vm.chatActivity.mBinding.rvList.smoothScrollToPosition(vm.mAdapter.itemCount - 1)
        LogUtils.e("fffs:" + finalStr)
    }
}

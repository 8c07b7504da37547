/*
 * Chat screen: setView links ChatVM to the binding and hands it this activity. setData then starts
 * the web ad, registers the receiver, binds the service and has ChatVM build the UI from the DATA
 * intent extra, which returns the intro text. initRv passes that intro to setSecondDefaultData
 * before initAdapter runs, so jianjie must be set first. onResume refreshes the web ad and the
 * interstitial.
 */
package com.almelio.xuninanyou.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.databinding.ActivityChatBinding
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseMvvMActivity
import com.almelio.xuninanyou.vm.ChatVM
import com.calbevik.common.CApplication

class ChatActivity : BaseMvvMActivity<ActivityChatBinding, ChatVM>() {

    companion object{
         /**
          * Intent extra key for the string passed to initUi; a missing extra becomes an empty
          * string.
          */
         const val DATA = "DATA"
    }
    @get:JvmName("mViewModel") private val mViewModel:ChatVM by viewModels()
    override fun getMViewModel(): ChatVM {
        return mViewModel
    }
    //简介
    lateinit var jianjie: String
    override fun setView() {
        mBinding.vm = mViewModel
        mViewModel.chatActivity = this
    }

    override fun setData() {
        //web广告
        mViewModel.initWebAd(mBinding.imgStartWebView)


        //注册广播
        mViewModel.doRegisterReceiver()
        //绑定服务
        mViewModel.bindService()
        //先做数据再做适配器
        jianjie = mViewModel.initUi(intent.getStringExtra(DATA) ?:"")
        initRv()
        AdJyUtils.showInsert(this,"插屏")
    }


    private fun initRv(){
        val linearLayoutManager = LinearLayoutManager(mContext)
        //从底部开始
        linearLayoutManager.stackFromEnd = true
        mBinding.rvList.layoutManager = linearLayoutManager
        mBinding.rvList.adapter = mViewModel.mAdapter
        mViewModel.mAdapter.setSecondDefaultData("简介\n\n$jianjie")
        mViewModel.initAdapter()
    }


    override fun onResume() {
        super.onResume()
        mViewModel.onResumeWebAd(mBinding.webview)
        mViewModel.onResumeInsertAd()
    }
    override fun setClick() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_chat
    }

    override fun getPlacementId(): String {
        //热启动开屏1
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }


}

/*
 * Main screen on the shared MVVM base activity. The view model owns the list and tag adapters, the
 * ads, the receiver and the service binding. The activity wires these into the bound views and
 * calls the view model's setup and resume steps.
 */
package com.almelio.xuninanyou.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.databinding.ActivityMainBinding
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseMvvMActivity
import com.almelio.xuninanyou.vm.MainVM
import com.calbevik.common.CApplication

class MainActivity : BaseMvvMActivity<ActivityMainBinding, MainVM>() {

    /**
     * JvmName avoids a JVM signature clash between this property's getter and the overridden
     * getMViewModel().
     */
    @get:JvmName("mViewModel") private val mViewModel : MainVM by viewModels()
    override fun setView() {
        mBinding.vm = getMViewModel()
        getMViewModel().mainActivity = this
    }

    override fun setData() {
        AdJyUtils.showInsert(this, "插屏")
        getMViewModel().update()
        getMViewModel().initWebAd(mBinding.imgStartWebView)
        getMViewModel().doRegisterReceiver()
        getMViewModel().bindService()
        initRv()
        initTagFlowLayout()
    }

    private fun initTagFlowLayout() {
        mBinding.flowlayout.adapter = getMViewModel().typeTagAdapter
        // Each tag flow allows only one selected tag at a time.
        mBinding.flowlayout.setMaxSelectCount(1)
        mBinding.flowlayoutTranslate.adapter = getMViewModel().typeLanguageTagAdapter
        mBinding.flowlayoutTranslate.setMaxSelectCount(1)
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(mContext)
        // Items fill from the bottom of the list, so a short list sits against its end.
        layoutManager.stackFromEnd = true
        mBinding.rvList.layoutManager = layoutManager
        mBinding.rvList.adapter = getMViewModel().mAdapter
        // The adapter is attached to the RecyclerView before initAdapter runs.
        getMViewModel().initAdapter()
    }

    override fun setClick() {

    }

    override fun getMViewModel(): MainVM {
        return mViewModel
    }

    override fun setLayout(): Int {
        return R.layout.activity_main
    }

    /**
     * Back presses go to exitWithTips instead of the default finish.
     */
    override fun onBackPressed() {
        exitWithTips()
    }

    /**
     * The web ad, the insert ad and the teenager check all run again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        getMViewModel().onResumeWebAd(mBinding.webview)
        getMViewModel().onResumeInsertAd()
        getMViewModel().checkTeenager()
    }

    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }
}

/*
 * Hosts the guide screen on the shared MVVM base activity. It binds the view model to the layout
 * and hands the view model a reference to this activity. The ad hooks all read the same hot-start
 * splash key from the application instance.
 */
package com.almelio.xuninanyou.activity

import androidx.activity.viewModels
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.databinding.ActivityGuideBinding
import com.almelio.xuninanyou.jy.base.BaseMvvMActivity
import com.almelio.xuninanyou.vm.GuideVM
import com.calbevik.common.CApplication

class GuideActivity : BaseMvvMActivity<ActivityGuideBinding, GuideVM>() {

    /**
     * JvmName keeps this property's generated getter from clashing with the overridden
     * getMViewModel() on the JVM.
     */
    @get:JvmName("mViewModel") private val mViewModel : GuideVM by viewModels()
    override fun setView() {
        mBinding.vm = getMViewModel()
        getMViewModel().guideActivity = this
    }

    override fun setData() {
    }

    override fun setClick() {
    }

    override fun getMViewModel(): GuideVM {
        return mViewModel
    }

    override fun setLayout(): Int {
        return R.layout.activity_guide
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

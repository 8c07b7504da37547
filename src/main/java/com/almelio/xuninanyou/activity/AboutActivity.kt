/*
 * Shows the about screen: setData fills a version line with the filing text from resources, sets
 * the contact and company texts, then requests an interstitial ad. The page binds itself to the
 * layout so views can read versionDes. It has no view model of its own, and its ad hooks all look
 * up the same hot-start splash key.
 */
package com.almelio.xuninanyou.activity

import androidx.lifecycle.MutableLiveData

import com.almelio.xuninanyou.databinding.ActivityAboutBinding
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseMvvMActivity
import com.almelio.xuninanyou.jy.base.BaseViewModel
import com.calbevik.common.CApplication
import com.calbevik.common.R

class AboutActivity : BaseMvvMActivity<ActivityAboutBinding, BaseViewModel>() {
    private var mViewModel: BaseViewModel? = null
    /**
     * The layout observes this through mBinding.page, which is set in setView; it stays empty
     * until setData runs.
     */
    val versionDes = MutableLiveData("")
    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun setView() {
        mBinding.page = this
    }

    override fun setData() {
        versionDes.value = "版本号: V1.1 ${resources.getString(R.string.bei_an)}"
        mBinding.tvContact.text ="联系我们：${resources.getString(R.string.email)}"
        mBinding.tvCompany.text = resources.getString(R.string.company)

        AdJyUtils.showInsert(this,"插屏")

    }

    override fun setClick() {

    }

    override fun setLayout(): Int {
        return com.almelio.xuninanyou.R.layout.activity_about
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

/*
 * Hosts a single MineFragment in R.id.fragment_container and returns the placement, scenario and
 * show-ad settings that CApplication holds for the "热启动开屏1" key.
 */
package com.almelio.xuninanyou.activity

import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.fragment.MineFragment
import com.almelio.xuninanyou.jy.AdJyUtils
import com.calbevik.common.CApplication
import com.calbevik.common.base.BaseActivity

class MineActivity : BaseActivity() {

    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }

    override fun setLayout(): Int {
       return R.layout.activity_mine
    }

    override fun setData() {
        AdJyUtils.showInsert(this,"插屏")
        // An interstitial is requested on every setData call. The fragment is added only if the
        // container is empty, so a fragment that the fragment manager restored after recreation is
        // not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val mineFragment = MineFragment()
        transaction.add(R.id.fragment_container, mineFragment)
        transaction.commit()
    }

    override fun setView() {


    }

    override fun setClick() {

    }
}

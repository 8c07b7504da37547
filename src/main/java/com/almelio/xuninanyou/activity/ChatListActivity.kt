/*
 * Chat list screen with a two-tab bar that switches the list header background and the bog flag.
 * setData requests an interstitial, loads three rounded top banners and wires up the list.
 * ChatListVM's adapter gets a slide-in-left animation before initList fills it, and then the
 * navigation bar is built with the tab titles and colors. The view model receives this activity in
 * setView. Interstitials are also requested on each resume and on each tab selection.
 */
package com.almelio.xuninanyou.activity

import android.graphics.Color
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.databinding.ActivityChatListBinding
import com.almelio.xuninanyou.jy.AdJyUtils
import com.almelio.xuninanyou.jy.base.BaseMvvMActivity
import com.almelio.xuninanyou.vm.ChatListVM
import com.calbevik.common.CApplication
import com.calbevik.common.util.ImageLoaderManager
import com.next.easynavigation.view.EasyNavigationBar

//聊天列表
class ChatListActivity : BaseMvvMActivity<ActivityChatListBinding, ChatListVM>()  {
    @get:JvmName("mViewModel") private val mViewModel: ChatListVM by viewModels()
    override fun getMViewModel(): ChatListVM {
        return mViewModel
    }
    //tab
    private val tabText = arrayOf("男朋友", "女朋友")
    //未选中icon
    private val tabNormalIcon = intArrayOf(R.mipmap.icon_girlfriend_normal,R.mipmap.icon_girlfriend_normal)
    //选中icon
    private val tabSelectIcon = intArrayOf(R.mipmap.icon_girlfriend_select,R.mipmap.icon_girlfriend_select)
    //1是男朋友。0是女朋友
    var bog = 1
    override fun setView() {
        mBinding.vm = mViewModel
        mViewModel.chatListActivity = this
    }

    override fun setData() {
        //插屏
        AdJyUtils.showInsert(this,"插屏")
        initTopImage()
        initRv()
    }

    override fun onResume() {
        super.onResume()
        AdJyUtils.showInsert(this,"插屏")
    }

    //初始化顶部图片
    private fun initTopImage(){
        //顶部1
        ImageLoaderManager.loadRoundImage(this, "https://assets.example/top/banner1.png", mBinding.ivTop1, 10)
        //顶部2
        ImageLoaderManager.loadRoundImage(this, "https://assets.example/top/banner2.png", mBinding.ivTop2, 10)
        //顶部3
        ImageLoaderManager.loadRoundImage(this, "https://assets.example/top/banner3.png", mBinding.ivTop3, 10)
    }

    private fun initRv(){
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mViewModel.mAdapter
        // Animation must be enabled for the slide-in-left animation set on the next line to take
        // effect.
        mViewModel.mAdapter.animationEnable = true
        mViewModel.mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
        mViewModel.initList()
        mBinding.navigationBar.titleItems(tabText)
            .selectTextColor(Color.parseColor("#58C761"))
            .normalTextColor(Color.parseColor("#FFFFFF"))
            .setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                override fun onTabSelectEvent(view: View?, position: Int): Boolean {
                    AdJyUtils.showInsert(this@ChatListActivity,"插屏")
                    // Position 0 shows the boyfriend background and sets bog to 1, and position 1
                    // shows the girlfriend background and sets bog to 0, so bog is always 1 minus
                    // the tab index.
                    when(position){
                        0->{
                            mBinding.llBoyOrGirl.setBackgroundResource(R.mipmap.boyfriend_list_bg)
                            bog = 1
                        }
                        1->{
                            mBinding.llBoyOrGirl.setBackgroundResource(R.mipmap.girlfriend_list_bg)
                            bog = 0
                        }
                    }
                    return false
                }
                override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
                    return false
                }
            }).build()
    }

    override fun setClick() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_chat_list
    }

    /**
     * All three ad hooks use the same hot-start splash key, so this screen shares its placement,
     * scene and show switch with AboutActivity and ChatActivity.
     */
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

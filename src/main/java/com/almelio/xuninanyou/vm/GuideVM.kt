package com.almelio.xuninanyou.vm

import android.app.Application
import android.content.Intent
import com.almelio.xuninanyou.activity.ChatListActivity
import com.almelio.xuninanyou.activity.GuideActivity
import com.almelio.xuninanyou.jy.base.BaseViewModel

class GuideVM(val mContext: Application):BaseViewModel(mContext){
    lateinit var guideActivity: GuideActivity

    fun clickBtn(){
        guideActivity.apply {
            val intent = Intent(this, ChatListActivity::class.java)
            finish()
            startActivity(intent)
        }
    }
}

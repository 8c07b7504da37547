/*
 * View model for the guide screen, whose button closes the guide activity and opens MainActivity.
 */
package com.almelio.xuninanyou.vm

import android.app.Application
import android.content.Intent
import com.almelio.xuninanyou.activity.MainActivity
import com.almelio.xuninanyou.activity.GuideActivity
import com.almelio.xuninanyou.jy.base.BaseViewModel

class GuideVM(val mContext: Application):BaseViewModel(mContext){
    /**
     * Must be assigned before clickBtn runs, or reading this lateinit property throws.
     */
    lateinit var guideActivity: GuideActivity

    fun clickBtn(){
        guideActivity.apply {
            val intent = Intent(this, MainActivity::class.java)
            finish()
            startActivity(intent)
        }
    }
}

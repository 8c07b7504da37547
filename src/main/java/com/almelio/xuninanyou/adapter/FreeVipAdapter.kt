/*
 * Binds each FreeVipData entry to item_free_vip. The name and avatar come from the profile stored
 * in SPUtils, not from the item, so every row shows the same user. The item supplies two rounded
 * images, a status icon and the creation time.
 */
package com.almelio.xuninanyou.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.model.FreeVipData
import com.calbevik.common.util.ImageLoaderManager
import com.calbevik.common.util.SPUtils

class FreeVipAdapter : BaseQuickAdapter<FreeVipData, BaseViewHolder>(R.layout.item_free_vip) {
    override fun convert(holder: BaseViewHolder, item: FreeVipData) {
        val avatar = holder.getView<ImageView>(R.id.avatar)
        val name = holder.getView<TextView>(R.id.name)
        val time = holder.getView<TextView>(R.id.time)
        val iv1 = holder.getView<ImageView>(R.id.iv_1)
        val iv2 = holder.getView<ImageView>(R.id.iv_2)
        val iv3 = holder.getView<ImageView>(R.id.iv_3)
        // If the stored nickname is missing or empty, a fixed placeholder label is shown instead.
        if(SPUtils.getParam("nickname", "").toString().isNotEmpty()){
            name.text = SPUtils.getParam("nickname", "").toString()
        }else{
            name.text="未登录"
        }

        // With no stored headimgurl, the avatar is not set here. The value "1" loads the bundled
        // logo, and any other value is loaded as an image URL.
        if (SPUtils.getParam("headimgurl", "").toString().isNotEmpty()) {
            if(SPUtils.getParam("headimgurl", "").toString()=="1"){
                ImageLoaderManager.loadCircleImage(context,
                    com.calbevik.common.R.mipmap.icon_logo_bg,
                    avatar)
            }else{
                ImageLoaderManager.loadCircleImage(context,
                    SPUtils.getParam("headimgurl", "").toString(),
                    avatar)
            }

        }
        ImageLoaderManager.loadRoundImage(context,item.goodScreenshot,iv1,10)

        ImageLoaderManager.loadRoundImage(context,item.userInfoUrl,iv2,10)

        // For any status other than "1", "2" or "3", no icon is set here.
        when(item.status){
            "1"->iv3.setImageResource(R.mipmap.icon_daishenhe)
            "2"->iv3.setImageResource(R.mipmap.icon_tongg)
            "3"->iv3.setImageResource(R.mipmap.icon_jujue)
        }
        // Setting an empty text for a missing time stops a recycled row from keeping the previous
        // item's time.
        if(!item.createTime.isNullOrEmpty()){
            time.text=item.createTime
        }else{
            time.text=""
        }

    }
}

/*
 * Binds each ChatListData row to item_chat_list: the title, greeting and hot texts, an avatar
 * loaded from its URL, and a click on R.id.ll that is passed to clickItem.
 */
package com.almelio.xuninanyou.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.almelio.xuninanyou.R
import com.almelio.xuninanyou.jy.ext.onClick
import com.almelio.xuninanyou.model.ChatListData
import com.calbevik.common.util.ImageLoaderManager

class ChatListAdapter: BaseQuickAdapter<ChatListData, BaseViewHolder>(R.layout.item_chat_list) {
    /**
     * Set by the host screen; while it is null, row clicks do nothing.
     */
    public var clickItem: ((ChatListData)->Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ChatListData) {
        holder.setText(R.id.title,item.title)
        holder.setText(R.id.greeting,item.greeting)
        holder.setText(R.id.hot,item.hot)
        ImageLoaderManager.loadImage(context,item.avatar,holder.getView(R.id.avatar))
        holder.getView<View>(R.id.ll).onClick {
            clickItem?.invoke(item)
        }
    }
}

package com.almelio.xuninanyou.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.almelio.xuninanyou.R
import com.calbevik.common.util.ImageLoaderManager
import com.luck.picture.lib.entity.LocalMedia

class FeedbackAdapter(data: MutableList<LocalMedia>) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feedback_layout, data) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        ImageLoaderManager.loadImage(context, item.realPath, holder.getView(R.id.avatar))
    }
}

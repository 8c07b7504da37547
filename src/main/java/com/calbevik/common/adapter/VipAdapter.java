/*
 * Binds each VipData product to one row layout that shows its price, its name, a badge label
 * chosen by list position, and a struck-through original price. The highlighted background comes
 * from item.isCheck(), so callers change the selection by updating those flags and rebinding.
 */
package com.calbevik.common.adapter;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.R;
import com.calbevik.common.model.vip.VipData;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipData, BaseViewHolder> {

    public VipAdapter(List<VipData> data) {
        super(R.layout.item_vip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipData item) {

        helper.setText(R.id.tv_price, "￥" + item.getProductPrice());
        helper.setText(R.id.tv_old_price, "原价￥" + item.getProductPrice());
        helper.setText(R.id.tv_vip_name, item.getProductName());

        LinearLayout ll_item_bg = helper.getView(R.id.ll_item_bg);
        TextView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_vip_name = helper.getView(R.id.tv_vip_name);

        // The badge depends only on position. Index 2 and index 1 each get their own label, while
        // index 0 and any index past 2 share the third, so reordering the list moves the labels.
        if (getItemPosition(item) == 2) {
            iv_pic.setText("尊享会员");
        } else if (getItemPosition(item) == 1) {
            iv_pic.setText("机不可失");
        } else {
            iv_pic.setText("强烈推荐");
        }

        if (item.isCheck()) {
            ll_item_bg.setBackgroundResource(R.drawable.item_vip_check_bg);
        } else {
            ll_item_bg.setBackgroundResource(R.drawable.item_vip_normal_bg);
        }

        // The old-price text is rebound from getProductVrPrice, replacing the text set earlier.
        // The strike flag is OR-ed into the existing paint flags so the other flags are kept.
        helper.setText(R.id.tv_old_price, "原价￥" + item.getProductVrPrice());
        TextView iv_zhe = helper.getView(R.id.tv_old_price);
        iv_zhe.setPaintFlags(iv_zhe.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}

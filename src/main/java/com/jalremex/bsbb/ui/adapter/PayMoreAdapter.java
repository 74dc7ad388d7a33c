/*
 * Lays out a payment breakdown list where position 0 is a summary row and every other row is a
 * signed line item.
 */
package com.jalremex.bsbb.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.hjq.dialog.bean.PayMoreListBean;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.StringUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayMoreAdapter extends BaseQuickAdapter<PayMoreListBean, BaseViewHolder> {

    public PayMoreAdapter(List<PayMoreListBean> list) {
        super(R.layout.item_pay_more, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMoreListBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The first row gets a 15 sp price in color_FF5E45, showing "0" when its item is null;
        // later rows get 12 sp text in text_color. Size and color are set in both branches because
        // cells are recycled.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_name, "");
            if (item == null) {
                helper.setText(R.id.tv_price, "0");
            } else {
                helper.setText(R.id.tv_price, StringUtils.formatPrice(item.getAmount()));
            }
            helper.setTextColor(R.id.tv_price, androidx.core.content.ContextCompat.getColor(mContext, R.color.color_FF5E45));
            tvPrice.setTextSize(15);
        } else {
            tvPrice.setTextSize(12);
            helper.setText(R.id.tv_name, item.isPayType() ? "" : "");
            // A payment entry gets a "- " prefix and any other entry gets "+ ", placed before the
            // amount formatted by StringUtils.formatPrice.
            if (item.isPayType()) {
                helper.setText(R.id.tv_price, "- " + StringUtils.formatPrice(item.getAmount()));
            } else {
                helper.setText(R.id.tv_price, "+ " + StringUtils.formatPrice(item.getAmount()));
            }
            helper.setTextColor(R.id.tv_price, androidx.core.content.ContextCompat.getColor(mContext, R.color.text_color));
        }
    }
}

/*
 * Binds each order row: booking time, item title, price, count, address and two images, plus the
 * visibility and text of an action button and a refund button chosen from the order status. Orders
 * without a refund use applyStatusButtons. Orders with a refund use the refund rules in convert,
 * which can fall back to applyStatusButtons, and only that path fills the status text and the
 * label tags. The action, contact and refund views are registered as child click targets, so the
 * list's owner handles their taps.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.ImageLoader;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.hjq.widget.qmui.QMUIFloatLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import lib.common.util.date.DateUtils;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean> data) {
        super(R.layout.item_order, data);
    }

    /**
     * Maps order status to the two buttons, where setGone(id, true) shows a view and false hides
     * it. Status -1 hides both, 1 shows only the pay button, 2 shows both with a reminder text, 3
     * and 4 show both with a confirm-completion text, and 5 shows only the action button. For
     * status 5 the button reads order-again or review, depending on whether the buyer has
     * commented. Any other status leaves both views as a recycled row last set them.
     */
    private void applyStatusButtons(BaseViewHolder helper, OrderListBean orderListBean) {
        switch (orderListBean.getStatus()) {
            case -1:
                helper.setGone(R.id.tv_refund, false);
                helper.setGone(R.id.tv_btn, false);
                break;
            case 1:
                helper.setText(R.id.tv_btn, "去支付");
                helper.setGone(R.id.tv_refund, false);
                helper.setGone(R.id.tv_btn, true);
                break;
            case 2:
                helper.setGone(R.id.tv_btn, true);
                helper.setGone(R.id.tv_refund, true);
                helper.setText(R.id.tv_btn, "提醒接单");
                break;
            case 3:
            case 4:
                helper.setGone(R.id.tv_refund, true);
                helper.setText(R.id.tv_btn, "确认完成");
                helper.setGone(R.id.tv_btn, true);
                break;
            case 5:
                if (orderListBean.isWithCommentFromBuyer()) {
                    helper.setText(R.id.tv_btn, "再来一单");
                    helper.setGone(R.id.tv_refund, false);
                    helper.setGone(R.id.tv_btn, true);
                } else {
                    helper.setText(R.id.tv_btn, "评价");
                    helper.setGone(R.id.tv_refund, false);
                    helper.setGone(R.id.tv_btn, true);
                }
                // Status 5 hides the refund view in either case.
                helper.setGone(R.id.tv_refund, false);

                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean bean) {
        helper.setText(R.id.tv_time, "预约时间：" + DateUtils.formatTime(DateUtils.PATTERN_DATE_TIME, bean.getBookTime()));
        helper.setText(R.id.tv_serve_name, bean.getItemTitle());
        helper.setText(R.id.tv_price, "￥" + StringUtils.formatPrice(bean.getTotalAmount()));
        helper.setText(R.id.tv_serve_num, bean.getItemNum());
        helper.setText(R.id.address, "服务地址：" + bean.getAddress().getFinalAddress());
        helper.addOnClickListener(R.id.tv_btn);
        helper.addOnClickListener(R.id.tv_contact);
        helper.addOnClickListener(R.id.tv_refund);
        ImageLoader.loadImage(helper.getView(R.id.iv_thumb), bean.getItemImg());
        ImageLoader.loadImage(helper.getView(R.id.iv_status), bean.getStatusImg());
        if (!bean.isWithRefund()) {
            applyStatusButtons(helper, bean);
        } else {
            // The Boolean may be null, which counts as no partial refund. With a partial refund,
            // refund status 0 shows only confirm-completion, 2 or -1 fall back to the ordinary
            // status buttons, and any other status or a missing refund hides both.
            if (bean.getSellerPartialRefund() != null && bean.getSellerPartialRefund()) {// 商家部分退款
                if (bean.getRefund() != null) {
                    if (bean.getRefund().getStatus() == 0) {
                        helper.setText(R.id.tv_btn, "确认完成");
                        helper.setGone(R.id.tv_btn, true);
                        helper.setGone(R.id.tv_refund, false);
                    } else if (bean.getRefund().getStatus() == 2 ||
                            bean.getRefund().getStatus() == -1) {
                        applyStatusButtons(helper, bean);
                    } else {
                        helper.setGone(R.id.tv_btn, false);
                        helper.setGone(R.id.tv_refund, false);
                    }
                } else {
                    helper.setGone(R.id.tv_btn, false);
                    helper.setGone(R.id.tv_refund, false);
                }
            } else {
                // Without a partial refund the refund button is always hidden, and only order
                // status 3 or 4 keeps the confirm-completion button.
                helper.setGone(R.id.tv_refund, false);
                if (bean.getStatus() == 3 || bean.getStatus() == 4) {
                    helper.setText(R.id.tv_btn, "确认完成");
                    helper.setGone(R.id.tv_btn, true);
                } else {
                    helper.setGone(R.id.tv_refund, false);
                    helper.setGone(R.id.tv_btn, false);
                }

            }
            // An empty description leaves whatever text the view already had.
            if (!StringUtils.isEmptyString(bean.getStatusDesc())) {
                helper.setText(R.id.tv_status_desc, bean.getStatusDesc());
            }

            // Tag padding is 6dp across and 3dp up and down, converted to pixels for the current
            // screen.
            int hPadding= QMUIDisplayHelper.dp2px(mContext, 6);
            int vPadding=QMUIDisplayHelper.dp2px(mContext, 3);
            QMUIFloatLayout layout=helper.getView(R.id.label_layout);
            if(layout!=null){
                // Labels are comma-separated, e.g. "a,b" gives two tags. Old tags of a recycled row
                // are cleared first.
                layout.removeAllViews();
                if(!TextUtils.isEmpty(bean.getItemLabels())){
                    List<String> strings= Arrays.asList(bean.getItemLabels().split(","));
                    for(int i=0;i<strings.size();i++){
                        TextView tv = new TextView(mContext);
                        tv.setPadding(hPadding, vPadding, hPadding, vPadding);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        tv.setTextColor(Color.parseColor("#0096F3"));
                        tv.setBackgroundResource(R.drawable.bg_type);
                        tv.setText(strings.get(i));
                        layout.addView(tv);
                    }
                }
            }
        }

    }
}

/*
 * Handles taps on child views of an order row, choosing an action from the order's numeric status
 * and whether the buyer has commented. The main button calls payOrder or remindSeller, asks for
 * completion in a dialog, or opens the evaluation or service page. The refund button confirms
 * cancelling at status 1 and opens the cancel screen otherwise; any other child opens order
 * details. Presenter calls and dialogs go through the owning FragmentOrderList.
 */
package com.jalremex.bsbb.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.evaluation.AddEvaluationActivity;
import com.jalremex.bsbb.ui.order.CancelOrderActivity;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;
import com.app.ui.service.TheUserServiceDetailsActivity;

class OrderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    OrderItemClickListener(FragmentOrderList fragmentOrderList) {
        this.list = fragmentOrderList;
    }

    final FragmentOrderList list;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListBean bean = list.adapter.getItem(position);
        // A null item ends the handler with no action.
        if (bean == null) return;
        if (view.getId() == R.id.tv_btn) {
            // Status checks run in order; status 2 with a buyer comment, or any status outside
            // 1–5, makes the button do nothing.
            if (bean.getStatus() == 1) {
                list.presenter.payOrder(bean.getId());
            } else if (bean.getStatus() == 2 && !bean.isWithCommentFromBuyer()) {
                // The reminder carries the order id and the cached "user_id".
                list.presenter.remindSeller(bean.getId(), CacheManager.getInstance(list.getBaseActivity()).getString("user_id"));
            } else if (bean.getStatus() == 3 || bean.getStatus() == 4) {
                // Both status 3 and status 4 need a dialog; only its confirm button goes on to
                // call confirmOrder.
                list.showConfirmDialog("提示", "您是否确认该服务已完成？\n服务价款将由平台支付至服务者", "确认", "取消", new ConfirmCompleteDialogListener(this, bean));
            } else if (bean.getStatus() == 5 && !bean.isWithCommentFromBuyer()) {
                Intent intent = new Intent(list.getBaseActivity(), AddEvaluationActivity.class);
                intent.putExtra("orderId", bean.getId());
                // commentStyle is passed as the string "2", not a number.
                intent.putExtra("commentStyle", "2");
                intent.putExtra("serviceName",bean.getItemTitle());
                list.getBaseActivity().startActivity(intent);
            } else if (bean.getStatus() == 5 && bean.isWithCommentFromBuyer()) {
                // Once commented, the button opens the service page with the item id and the
                // seller id.
                list.startActivity(new Intent(list.getBaseActivity(), TheUserServiceDetailsActivity.class).putExtra("id", bean.getItemId()).putExtra("userId", bean.getSellerId()));
            }

        } else if (view.getId() == R.id.tv_refund) {
            // Status 1 cancels in place after a dialog; every other status opens
            // CancelOrderActivity with the image, title, status, quantity, both amounts and the
            // order id.
            if (bean.getStatus() == 1) {
                list.showConfirmDialog("提示", "是否确认取消订单？", "确认取消", "再想想", new ConfirmCancelDialogListener(this, bean));
            } else {
                //取消订单
                list.startActivity(new Intent(list.getBaseActivity(), CancelOrderActivity.class)
                        .putExtra("image", bean.getItemImg()).putExtra("serviceName", bean.getItemTitle())
                        .putExtra("status", bean.getStatus())
                        .putExtra("number", bean.getItemNum()).putExtra("finalAmount", bean.getFinalAmount())
                        .putExtra("itemAmount",bean.getItemAmount())
                        .putExtra("orderId", bean.getId()));

            }
        } else {
            // Any other child view opens the order details page.
            list.startActivity(new Intent(list.getBaseActivity(), TheOrderDetailsActivity.class).putExtra("orderId", bean.getId()));

        }
    }
}

/*
 * Drives a refund screen: applyRefund posts the order id, reason and description, and
 * loadRefundOrder posts the order id to fetch the order for display.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.OrderDetailsView;

public class RefundPresenter extends BasePresenter<OrderDetailsView>{
    public RefundPresenter(OrderDetailsView view) {
        super(view);
    }

    public void applyRefund(String orderId, String reason, String desc) {
        // The description is sent under the parameter name "note", not "desc".
        OkGo.<HttpResponse<Object>>post(ApiUrls.applyRefundUrl)
                .params("orderId", orderId)
                .params("reason", reason)
                .params("note", desc)
                .execute(new RefundApplyCallback(this, getView()));
    }

    public void loadRefundOrder(String orderId) {
        // Sent as a POST, unlike the GET in loadRefundDetail, and the reply is parsed as
        // TheOrderDetailsBean.
        OkGo.<HttpResponse<TheOrderDetailsBean>>post(ApiUrls.orderTransactionListUrl)
                .params("orderId", orderId)
                .execute(new RefundOrderCallback(this, getView()));
    }
}

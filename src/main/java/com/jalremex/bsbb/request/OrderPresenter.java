/*
 * Sends the order actions for a ServeOrderView: loading details, reminding the seller, two payment
 * requests, confirming and cancelling. Each method sends one OkGo request with the orderId and
 * hands the reply to its own callback. Confirm and cancel end in an EventBus "refresh" event, both
 * payment calls in WxHelper.payWithWeChat, and the reminder in refreshServeOrder.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.component.CacheManager;

import com.jalremex.bsbb.app.App;

import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.ServeOrderView;

public class OrderPresenter extends BasePresenter<ServeOrderView> {
    public OrderPresenter(ServeOrderView view) {
        super(view);
    }

    public void loadOrderDetail(String orderId) {
        // Adds the cached "lat" and "lng" strings from CacheManager, so whatever was stored last
        // is sent.
        OkGo.<HttpResponse<TheOrderDetailsBean>>get(ApiUrls.orderDetailUrl)
                .params("orderId", orderId)
                .params("lat", CacheManager.getInstance(App.getInstance()).getString("lat"))
                .params("lng", CacheManager.getInstance(App.getInstance()).getString("lng"))
                .execute(new OrderDetailsCallback(this, getView()));
    }

    public void remindSeller(String orderId, String userId) {
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.msgRemindUrl)
                .params("orderId", orderId)
                .params("userId", userId)
                .execute(new RemindSellerCallback(this, getView()));
    }

    /**
     * Differs from requestPayment only by its URL and the extra amount parameter; both replies go
     * to WxHelper.payWithWeChat.
     */
    public void payOrder(String orderId, String price) {
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.orderPayMoreUrl)
                .params("orderId", orderId)
                .params("amount", price)
                .execute(new PaymentConfirmCallback(this, getView()));
    }

    public void confirmOrder(String orderId) {
        OkGo.<HttpResponse<Object>>post(ApiUrls.orderConfirmUrl)
                .params("orderId", orderId)
                .execute(new ConfirmOrderCallback(this, getView()));
    }

    public void requestPayment(String orderId) {
        OkGo.<HttpResponse<OrderPayBean>>post(ApiUrls.orderPayUrl)
                .params("orderId", orderId)
                .execute(new PaymentCallback(this, getView()));
    }

    public void cancelOrder(String orderId) {
        OkGo.<HttpResponse<Object>>post(ApiUrls.orderCancelUrl)
                .params("orderId", orderId)
                .execute(new CancelOrderCallback(this, getView()));
    }
}

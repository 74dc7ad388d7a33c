/*
 * Handles the reply to OrderPresenter.payOrder, the request that sends an amount, in the same way
 * as PaymentCallback: the pay field of the data goes to WxHelper.payWithWeChat.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.WxHelper;

class PaymentConfirmCallback extends JsonCallback<HttpResponse<OrderPayBean>> {
    PaymentConfirmCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    private final OrderPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<OrderPayBean> body) {
        WxHelper.payWithWeChat(body.getData().pay);
    }
}

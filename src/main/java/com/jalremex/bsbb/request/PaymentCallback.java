/*
 * Takes the reply to OrderPresenter.requestPayment and passes the pay field of its data to
 * WxHelper.payWithWeChat. The data is read directly, so a reply without data ends in a
 * NullPointerException here.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.WxHelper;

class PaymentCallback extends JsonCallback<HttpResponse<OrderPayBean>> {


    PaymentCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    private final OrderPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<OrderPayBean> body) {
        WxHelper.payWithWeChat(body.getData().pay);
    }
}

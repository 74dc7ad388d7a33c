/*
 * Used by OrderListPresenter.payOrder: on success it hands the reply's pay data to WxHelper to
 * start WeChat payment. Unlike PayNeededCallback, it checks no needPay flag.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.util.WxHelper;

/**
 * 发起订单支付请求回调
 */
class OrderPayCallback extends JsonCallback<HttpResponse<OrderPayBean>> {
    final OrderListPresenter presenter;

    OrderPayCallback(OrderListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<OrderPayBean> body) {
        WxHelper.payWithWeChat(body.getData().pay);
    }

}

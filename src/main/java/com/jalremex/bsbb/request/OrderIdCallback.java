package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.OrderIdBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建订单请求回调，需要支付时记下订单id并继续发起支付请求，否则发送 needPay 事件
 */
class OrderIdCallback extends JsonCallback<HttpResponse<OrderIdBean>> {
    final ConfirmOrderPresenter presenter;

    OrderIdCallback(ConfirmOrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<OrderIdBean> body) {

            // orderId is stored on the presenter before the pay request or the "needPay" event, so
            // getOrderId returns it afterwards.
            presenter.orderId = body.getData().getOrderId();
            if (body.getData().isNeedPay()) {
                presenter.payOrder(presenter.orderId);
            }else {
                EventBus.getDefault().post("needPay");
            }


    }
}

/*
 * Finishes the confirm-order pay step. WeChat payment starts only when the reply's needPay is a
 * non-null true. A null or false flag instead posts the "needPay" string event, the same event
 * OrderIdCallback posts when no payment is needed.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.util.WxHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起支付的请求回调
 */
class PayNeededCallback extends JsonCallback<HttpResponse<OrderPayBean>> {
    final ConfirmOrderPresenter presenter;

    PayNeededCallback(ConfirmOrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<OrderPayBean> body) {
        if (body.getData().needPay != null && body.getData().needPay) {
            WxHelper.payWithWeChat(body.getData().pay);
        }else {
            EventBus.getDefault().post("needPay");
        }
    }
}

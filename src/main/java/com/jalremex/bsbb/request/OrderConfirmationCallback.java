/*
 * Handles the confirmation load: on success it stores the data in the presenter's confirmation
 * field and passes the same object to the view. That stored value is what lets submitOrder
 * proceed.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.OrderConfirmationBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

/**
 * 获取确认订单信息的回调
 */
class OrderConfirmationCallback extends JsonCallback<HttpResponse<OrderConfirmationBean>> {
    final ConfirmOrderPresenter presenter;

    OrderConfirmationCallback(ConfirmOrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<OrderConfirmationBean> body) {
        presenter.getView().showConfirmation(presenter.confirmation = body.getData());
    }

}

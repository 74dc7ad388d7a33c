/*
 * Passes the order details returned for OrderPresenter.loadOrderDetail to the view's
 * showServeOrder, handing body.getData() over without a null check.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

class OrderDetailsCallback extends JsonCallback<HttpResponse<TheOrderDetailsBean>> {
    OrderDetailsCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    private final OrderPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<TheOrderDetailsBean> body) {
        presenter.getView().showServeOrder(body.getData());
    }
}

/*
 * After OrderPresenter.remindSeller succeeds, asks the view to refreshServeOrder. The reply is
 * typed as OrderPayBean, but its body is not read.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;

class RemindSellerCallback extends JsonCallback<HttpResponse<OrderPayBean>> {
    RemindSellerCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    private final OrderPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<OrderPayBean> body) {
        presenter.view.refreshServeOrder();
    }
}

/*
 * Forwards the refund details returned for RefundDetailPresenter.loadRefundDetail to the view's
 * showRefundDetails, passing body.getData() as it is, with no check on the body or its data.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.DetailsOfTheRefundBean;
import com.jalremex.bsbb.model.http.HttpResponse;

class RefundDetailCallback extends JsonCallback<HttpResponse<DetailsOfTheRefundBean>> {
    RefundDetailCallback(RefundDetailPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    final RefundDetailPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<DetailsOfTheRefundBean> body) {
        presenter.getView().showRefundDetails(body.getData());
    }
}

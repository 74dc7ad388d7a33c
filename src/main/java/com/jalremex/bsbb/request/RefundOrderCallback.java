/*
 * Shows the order fetched by RefundPresenter.loadRefundOrder through the view's showOrderDetails.
 * The data is passed unchecked, and the presenter's view field is read directly rather than
 * through getView().
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheOrderDetailsBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

class RefundOrderCallback extends JsonCallback<HttpResponse<TheOrderDetailsBean>> {
    RefundOrderCallback(RefundPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    final RefundPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<TheOrderDetailsBean> body) {
        presenter.view.showOrderDetails(body.getData());
    }
}

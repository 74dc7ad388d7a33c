/*
 * After RefundPresenter.applyRefund succeeds, posts "refresh" on the default EventBus and then
 * asks the view to refreshOrder, so the event goes out before the view is touched.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

import org.greenrobot.eventbus.EventBus;

class RefundApplyCallback extends JsonCallback<HttpResponse<Object>> {
    final RefundPresenter presenter;

    RefundApplyCallback(RefundPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<Object> body) {
        EventBus.getDefault().post("refresh");
        presenter.getView().refreshOrder();
    }
}

/*
 * Handles the reply to OrderPresenter.cancelOrder by posting the string "refresh" on the default
 * EventBus; neither the body nor the presenter field is read.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

import org.greenrobot.eventbus.EventBus;

class CancelOrderCallback extends JsonCallback<HttpResponse<Object>> {
    private final OrderPresenter presenter;

    CancelOrderCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<Object> body) {
        EventBus.getDefault().post("refresh");
    }
}

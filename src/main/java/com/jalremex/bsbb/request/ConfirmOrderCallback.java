/*
 * Handles the reply to OrderPresenter.confirmOrder by posting "refresh" on the default EventBus;
 * the body and the presenter field are not read.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

import org.greenrobot.eventbus.EventBus;

class ConfirmOrderCallback extends JsonCallback<HttpResponse<Object>> {
    ConfirmOrderCallback(OrderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    private final OrderPresenter presenter;

    @Override
    protected void handleBody(HttpResponse<Object> body) {
        EventBus.getDefault().post("refresh");
    }
}

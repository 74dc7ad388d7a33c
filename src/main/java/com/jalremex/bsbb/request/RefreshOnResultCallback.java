/*
 * Used for order deletion: a successful reply posts "refresh" on the default EventBus. Its body
 * data is never read.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 *  删除订单的回调
 */
class RefreshOnResultCallback extends JsonCallback<HttpResponse<Object>> {
    final OrderListPresenter presenter;

    RefreshOnResultCallback(OrderListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<Object> body) {
        EventBus.getDefault().post("refresh");
    }

}

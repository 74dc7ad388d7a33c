/*
 * Used for order confirmation: any successful reply, whatever its data, posts the "refresh" string
 * on the default EventBus. The presenter is kept but never called here.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求成功后刷新页面的回调
 */
class RefreshOnObjectCallback extends JsonCallback<HttpResponse<Object>> {
    final OrderListPresenter presenter;

    RefreshOnObjectCallback(OrderListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<Object> body) {
        EventBus.getDefault().post("refresh");
    }

}

/*
 * Used for the seller reminder: the OrderPayBean reply is not read. Success only posts "refresh"
 * on the default EventBus, the same as the confirm and delete callbacks, so subscribers reload.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求成功后刷新页面的回调
 */
class RefreshOnPayCallback extends JsonCallback<HttpResponse<OrderPayBean>> {
    final OrderListPresenter presenter;

    RefreshOnPayCallback(OrderListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<OrderPayBean> body) {
        EventBus.getDefault().post("refresh");
    }

}

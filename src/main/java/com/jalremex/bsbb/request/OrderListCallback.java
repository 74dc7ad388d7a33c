/*
 * Hands a loaded page of orders to the list view. It passes through the refresh flag that was
 * fixed when the request was built, kept here because the reply arrives later.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.model.bean.OrderListBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

/**
 * 订单列表请求回调
 */
class OrderListCallback extends JsonCallback<BaseListResponse<OrderListBean>> {

    final OrderListPresenter presenter;
    final boolean refresh;

    OrderListCallback(OrderListPresenter presenter, BaseView view, boolean refresh) {
        super(view);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onSucceed(BaseListResponse<OrderListBean> body) {
        presenter.getView().showOrderList(body.getData().getList(), refresh);
    }
}

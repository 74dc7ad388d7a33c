/*
 * Delivers the result of StorePresenter.loadStoreHomePage: on success the reply's data object goes
 * unchanged to the presenter's view, with no null check here.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;

/**
 * 获取商铺首页的请求回调
 */
class StoreHomePageCallback extends JsonCallback<HttpResponse<StoreHomePageBean>> {
    final StorePresenter presenter;

    StoreHomePageCallback(StorePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<StoreHomePageBean> body) {
        presenter.getView().showStoreHomePage(body.getData());
    }
}

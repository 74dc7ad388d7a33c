/*
 * Shows the store summary fetched by ServicePresenter.loadStoreInfo through the view's
 * showStoreInfo, forwarding body.getData() without a check.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.model.Response;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.model.http.HttpResponse;

class StoreInfoCallback extends JsonCallback<HttpResponse<StoreHomePageBean>> {
    final ServicePresenter presenter;

    StoreInfoCallback(ServicePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Response<HttpResponse<StoreHomePageBean>> response) {
        // Adds nothing to JsonCallback's error handling.
        super.onError(response);
    }

    @Override
    protected void handleBody(HttpResponse<StoreHomePageBean> body) {
        presenter.getView().showStoreInfo(body.getData());
    }
}

package com.jalremex.bsbb.request;

import com.lzy.okgo.model.Response;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.SimpleStoreBean;
import com.jalremex.bsbb.model.http.HttpResponse;

class StoreInfoCallback extends JsonCallback<HttpResponse<SimpleStoreBean>> {
    final ServicePresenter presenter;

    StoreInfoCallback(ServicePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Response<HttpResponse<SimpleStoreBean>> response) {
        super.onError(response);
    }

    /**
     * Passes getData() straight to the view without checks. onError above only defers to
     * JsonCallback.
     */
    @Override
    protected void handleBody(HttpResponse<SimpleStoreBean> body) {
        presenter.getView().showStoreInfo(body.getData());
    }
}

package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.model.http.HttpResponse;

/**
 * Built without a view, and handleBody does nothing, so a successful reply has no visible effect.
 */
class ServicePhoneClickCallback extends JsonCallback<HttpResponse<ServePublishResultUIBean>> {
    final ServicePresenter presenter;

    ServicePhoneClickCallback(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<ServePublishResultUIBean> body) {

    }
}

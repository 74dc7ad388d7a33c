/*
 * Passes the share data fetched by ServicePresenter.loadPublishResult to the view's
 * showPublishResult. It reads the presenter's view field directly rather than through getView(),
 * and forwards the data unchecked.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.HttpResponse;

class PublishResultCallback extends JsonCallback<HttpResponse<ServePublishResultUIBean>> {
    final ServicePresenter presenter;
    PublishResultCallback(ServicePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<ServePublishResultUIBean> body) {
        presenter.view.showPublishResult(body.getData());
    }
}

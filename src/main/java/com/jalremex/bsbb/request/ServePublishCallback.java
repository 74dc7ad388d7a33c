package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;

/**
 * 分享请求的回调，成功后不做处理
 */
class ServePublishCallback extends JsonCallback<HttpResponse<ServePublishResultUIBean>> {
    final StorePresenter presenter;

    ServePublishCallback(StorePresenter presenter) {
        // Built with the no-view constructor, unlike the other callbacks. The share result is not
        // read.
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<ServePublishResultUIBean> body) {
    }
}

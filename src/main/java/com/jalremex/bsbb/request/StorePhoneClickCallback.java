package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.callback.JsonCallback;

/**
 * 拨打电话记录的回调，成功后不做处理
 */
class StorePhoneClickCallback extends JsonCallback<HttpResponse<ServePublishResultUIBean>> {
    final StorePresenter presenter;

    StorePhoneClickCallback(StorePresenter presenter) {
        // Built with the no-view constructor, unlike the other callbacks. The reply is not read.
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSucceed(HttpResponse<ServePublishResultUIBean> body) {
    }
}

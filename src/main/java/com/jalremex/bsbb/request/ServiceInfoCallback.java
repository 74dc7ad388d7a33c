/*
 * Stores the item detail from ServicePresenter.loadServiceInfo in the presenter's serviceInfo,
 * where getServiceInfo reads it, and then shows it through showServiceInfo.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.lzy.okgo.model.Response;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.BaseResponse;

class ServiceInfoCallback extends JsonCallback<BaseResponse<TheUserServicelistBean>> {
    final ServicePresenter presenter;
    ServiceInfoCallback(ServicePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Response<BaseResponse<TheUserServicelistBean>> response) {
        // Only delegates to JsonCallback.
        super.onError(response);
    }

    @Override
    protected void handleBody(BaseResponse<TheUserServicelistBean> body) {
        // The item is stored before the view call, so getServiceInfo already returns the new item
        // while showServiceInfo runs.
        presenter.serviceInfo = body.getData().getItem();
        presenter.getView().showServiceInfo(body.getData().getItem());
    }
}

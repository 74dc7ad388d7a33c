/*
 * Passes one page of services from ServiceListPresenter.loadServiceList to the view's
 * showServiceList, with the append flag chosen for that request. The data is read unchecked.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.BaseListResponse;

class ServiceListPageCallback extends JsonCallback<BaseListResponse<TheUserServicelistBean>> {
    final ServiceListPresenter presenter;
    /**
     * Fixed for each request, so overlapping page loads each keep their own flag.
     */
    final boolean append;
    ServiceListPageCallback(ServiceListPresenter presenter, BaseView view, boolean append) {
        super(view);
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    protected void handleBody(BaseListResponse<TheUserServicelistBean> body) {
        presenter.getView().showServiceList(body.getData().getList(), append);
    }
}

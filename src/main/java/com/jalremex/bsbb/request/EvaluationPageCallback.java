/*
 * Delivers one page from ServicePresenter.loadEvaluationPage to the view's appendEvaluations,
 * together with the append flag that was given when that request was made.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.model.Response;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.model.bean.EvaluationListBean;

class EvaluationPageCallback extends JsonCallback<BaseListResponse<EvaluationListBean>> {
    final ServicePresenter presenter;
    /**
     * Set by the caller for each request and passed through unchanged; the view decides what true
     * and false mean.
     */
    final boolean append;

    EvaluationPageCallback(ServicePresenter presenter, BaseView view, boolean append) {
        super(view);
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public void onError(Response<BaseListResponse<EvaluationListBean>> response) {
        super.onError(response);
    }

    @Override
    protected void handleBody(BaseListResponse<EvaluationListBean> body) {
        // A null body or null data leaves the view untouched.
        if (body != null && body.getData() != null) {
            presenter.getView().appendEvaluations(body.getData().getList(), append);
        }
    }
}

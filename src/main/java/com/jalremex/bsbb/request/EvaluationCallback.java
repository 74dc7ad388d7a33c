/*
 * Delivers the single evaluation that ServicePresenter.loadEvaluations asks for to the view's
 * showEvaluations, passing both the list and the total count from the reply.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.model.Response;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.BaseListResponse;
import com.jalremex.bsbb.model.bean.EvaluationListBean;

class EvaluationCallback extends JsonCallback<BaseListResponse<EvaluationListBean>> {
    final ServicePresenter presenter;

    EvaluationCallback(ServicePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Response<BaseListResponse<EvaluationListBean>> response) {
        // Only delegates to JsonCallback's error handling.
        super.onError(response);
    }

    @Override
    protected void handleBody(BaseListResponse<EvaluationListBean> body) {
        // A null body or null data skips the view call, so nothing is shown for such a reply.
        if (body != null && body.getData() != null) {
            presenter.getView().showEvaluations(body.getData().getList(), body.getData().getCount());
        }
    }
}

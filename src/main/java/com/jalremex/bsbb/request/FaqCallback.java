/*
 * Passes the FAQ data from HelpPresenter.loadFaq to the view's showFaq. It calls JsonCallback's
 * no-argument constructor, so no view is handed over.
 */
package com.jalremex.bsbb.request;

import com.hjq.dialog.bean.FAQ;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.model.http.HttpResponse;

class FaqCallback extends JsonCallback<HttpResponse<FAQ>> {
    final HelpPresenter presenter;

    FaqCallback(HelpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<FAQ> body) {
        presenter.view.showFaq(body.getData());
    }
}

/*
 * Fetches one refund record for a RefundDetailsView. loadRefundDetail sends the id as a GET
 * parameter, and RefundDetailCallback hands the parsed details to showRefundDetails.
 */
package com.jalremex.bsbb.request;

import com.lzy.okgo.OkGo;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.model.bean.DetailsOfTheRefundBean;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.view.RefundDetailsView;

public class RefundDetailPresenter extends BasePresenter<RefundDetailsView> {
    public RefundDetailPresenter(RefundDetailsView view) {
        super(view);
    }

    public void loadRefundDetail(String id) {
        // Each call sends a new request, and nothing is kept in the presenter.
        OkGo.<HttpResponse<DetailsOfTheRefundBean>>get(ApiUrls.refundDetailUrl)
                .params("id", id)
                .execute(new RefundDetailCallback(this, getView()));
    }
}

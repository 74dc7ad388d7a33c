/*
 * View that receives refund detail data to show.
 */
package com.jalremex.bsbb.view;

import com.jalremex.bsbb.model.bean.DetailsOfTheRefundBean;

public interface RefundDetailsView extends BaseView {

    void showRefundDetails(DetailsOfTheRefundBean data);

}

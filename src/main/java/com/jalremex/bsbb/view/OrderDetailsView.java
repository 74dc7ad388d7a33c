/*
 * Customer order-detail view: receives detail data and offers a refresh hook.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.TheOrderDetailsBean;

/**
 * 客户订单详情
 */
public interface OrderDetailsView extends BaseView {

    void showOrderDetails(TheOrderDetailsBean data);

    void refreshOrder();
}

/*
 * Service-staff order view: receives detail data and offers its own refresh hook.
 */
package com.jalremex.bsbb.view;

import com.hjq.dialog.bean.TheOrderDetailsBean;

/**
 * 服务人员服务订单详情
 */
public interface ServeOrderView extends BaseView {

    void showServeOrder(TheOrderDetailsBean data);

    void refreshServeOrder();

}

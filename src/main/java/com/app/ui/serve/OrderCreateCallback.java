/*
 * Receives the created order, stores its id on PresentOrderUI, reports a custom gopay event to
 * StatService, then starts payment for that id.
 */
package com.app.ui.serve;

import com.tencent.stat.StatService;
import com.jalremex.bsbb.model.bean.OrderCreateBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.Properties;

class OrderCreateCallback implements HttpCallback<OrderCreateBean> {
    final PresentOrderUI ui;

    OrderCreateCallback(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(OrderCreateBean result) {
        // Stored first so ui.orderId already holds this id when payOrder runs.
        ui.orderId = result.orderId;

        Properties prop = new Properties();
        prop.setProperty("name", "gopay");
        StatService.trackCustomKVEvent(ui, "gopay", prop);

        ui.payOrder(result.orderId);
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}

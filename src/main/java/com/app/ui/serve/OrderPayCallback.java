/*
 * Handles the pay request for one order. It either hands the pay data to WeChat payment, or, when
 * no payment is needed, confirms the order, opens its page and refreshes. On failure it also opens
 * the order page.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.WxHelper;

class OrderPayCallback implements HttpCallback<OrderPayBean> {
    final PresentOrderUI ui;
    final long orderId;

    OrderPayCallback(PresentOrderUI ui, long orderId) {
        this.ui = ui;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(OrderPayBean result) {
        // Payment is skipped only when the server explicitly says none is needed
        if (result.needPay == null || result.needPay) {
            WxHelper.payWithWeChat(result.pay);
        } else {
            AppToast.showToast("下单成功",false);
            WxHelper.openPageWithParam(ui, ui.getString(R.string.h5_native_page), "loadUrl", "http://web.service.example/#/userOrder?id=" + orderId);

            ui.refreshOrder();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        WxHelper.openPageWithParam(ui, ui.getString(R.string.h5_native_page), "loadUrl", "http://web.service.example/#/userOrder?id=" + orderId);

        // Posted on backButton with a 500 ms delay, so the refresh runs on the UI thread after the
        // order page has been asked to open.
        ui.backButton.postDelayed(new PayRetryRunnable(this), 500);
    }
}

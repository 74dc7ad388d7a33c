/*
 * Callback for WebViewActivity.requestAppendPay: on success it hands the response's pay field to
 * WxHelper.payWithWeChat; on failure nothing happens.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.WxHelper;

class OrderPayCallback implements HttpCallback<OrderPayBean> {
    final WebViewActivity activity;

    OrderPayCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderPayBean orderPayBean) {
        WxHelper.payWithWeChat(orderPayBean.pay);
    }

    @Override
    public void onFailure(String message) {

    }
}

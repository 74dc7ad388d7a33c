/*
 * Callback for WebViewActivity.requestPay: a successful response passes its pay field to
 * WxHelper.payWithWeChat. On failure it opens the order page for activity.orderId through
 * WxHelper.openPageWithParam, passing that address under the loadUrl key, the same key
 * handleIntent reads.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.WxHelper;

class OrderPayWebCallback implements HttpCallback<OrderPayBean> {
    final WebViewActivity activity;

    OrderPayWebCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderPayBean orderPayBean) {
        WxHelper.payWithWeChat(orderPayBean.pay);
    }

    @Override
    public void onFailure(String message) {
        WxHelper.openPageWithParam(activity, activity.getString(R.string.url_safe), "loadUrl", "http://h5.example/#/userOrder?id=" + activity.orderId);
    }
}

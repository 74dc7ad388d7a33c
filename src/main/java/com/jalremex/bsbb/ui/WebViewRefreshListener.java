/*
 * Pull-to-refresh handler set in WebViewActivity.bindViews; it reloads the current page, skips the
 * call if setupWebView has not created the view yet, and leaves stopping the spinner to
 * onPageFinished.
 */
package com.jalremex.bsbb.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebViewActivity activity;

    WebViewRefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (null != activity.webView) {
            activity.webView.reload();
        }
    }
}

/*
 * Pull-to-refresh handler for H5UI: it reloads the activity's web view, and does nothing while
 * that view has not been created yet.
 */
package com.jalremex.bsbb.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class H5RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final H5UI activity;

    H5RefreshListener(H5UI activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (null != activity.webView) {
            activity.webView.reload();
        }
    }
}

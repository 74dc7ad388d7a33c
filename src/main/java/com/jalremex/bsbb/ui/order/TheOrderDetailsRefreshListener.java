/*
 * Reruns TheOrderDetailsActivity.initData on each pull-to-refresh gesture, the same call made
 * after dialing the shop.
 */
package com.jalremex.bsbb.ui.order;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class TheOrderDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TheOrderDetailsActivity activity;

    TheOrderDetailsRefreshListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.initData();
    }
}

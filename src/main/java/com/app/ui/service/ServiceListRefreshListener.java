/*
 * Restarts the service list on pull-to-refresh by setting the page counter back to 1 and then
 * calling loadServices(true).
 */
package com.app.ui.service;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ServiceListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TheUserServiceListActivity outer;

    ServiceListRefreshListener(TheUserServiceListActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onRefresh() {
        this.outer.pageIndex = 1;
        this.outer.loadServices(true);
    }
}

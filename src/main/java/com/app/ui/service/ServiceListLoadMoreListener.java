/*
 * Loads the next page when the list asks for more. The page counter is advanced before
 * loadServices(false) runs, so the request sees the new page number.
 */
package com.app.ui.service;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ServiceListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final TheUserServiceListActivity outer;

    ServiceListLoadMoreListener(TheUserServiceListActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onLoadMoreRequested() {
        this.outer.pageIndex++;
        this.outer.loadServices(false);
    }
}

/*
 * Load-more hook for the order list that advances FragmentOrderList's page counter and then asks
 * it to load without refreshing.
 */
package com.jalremex.bsbb.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class OrderListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    OrderListLoadMoreListener(FragmentOrderList fragmentOrderList) {
        list = fragmentOrderList;
    }

    private final FragmentOrderList list;

    @Override
    public void onLoadMoreRequested() {
        list.page++;
        list.loadOrders(false);
    }
}

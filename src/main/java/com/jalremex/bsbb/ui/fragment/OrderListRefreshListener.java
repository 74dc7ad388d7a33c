/*
 * Pull-to-refresh hook that just reruns the order list's initData and resets no state itself.
 */
package com.jalremex.bsbb.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    OrderListRefreshListener(FragmentOrderList fragmentOrderList) {
        this.list = fragmentOrderList;
    }

    private final FragmentOrderList list;

    @Override
    public void onRefresh() {
        list.initData();
    }
}

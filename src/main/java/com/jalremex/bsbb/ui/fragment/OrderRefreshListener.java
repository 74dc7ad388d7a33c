package com.jalremex.bsbb.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    OrderRefreshListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    private final HomeFragment owner;

    @Override
    public void onRefresh() {
        owner.loadHomeData();
    }
}

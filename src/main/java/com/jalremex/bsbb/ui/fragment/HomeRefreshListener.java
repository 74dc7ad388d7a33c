/*
 * Reloads the home fragment's data through loadHomeData each time the user pulls to refresh.
 */
package com.jalremex.bsbb.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    HomeRefreshListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    private final HomeFragment owner;

    @Override
    public void onRefresh() {
        owner.loadHomeData();
    }
}

/*
 * Switches the order screen's view pager to the tapped tab's page without a scroll animation,
 * using the index fixed at construction.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    TabClickListener(OrderTabAdapter orderTabAdapter, int index) {
        adapter = orderTabAdapter;
        position = index;
    }

    private final OrderTabAdapter adapter;

    private final int position;

    @Override
    public void onClick(View view) {
        adapter.order.viewPager.setCurrentItem(position, false);
    }
}

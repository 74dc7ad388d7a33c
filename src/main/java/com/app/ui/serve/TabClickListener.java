/*
 * Turns a tab tap into a fresh search. It flags serveUI for refresh, resets offset to 0 and sets
 * orderBy: 1 for the first tab, 2 for every other. It then moves the indicator to the tapped index
 * and calls searchServes.
 */
package com.app.ui.serve;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final ServeTitleAdapter adapter;
    final int index;
    TabClickListener(ServeTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.serveUI.isRefresh = true;
        adapter.serveUI.offset = 0;

        // Tab 0 maps to orderBy 1; tabs 1, 2 and beyond all map to orderBy 2 and select indicator
        // page 1 first.
        if (index == 0) {
            adapter.serveUI.orderBy = 1;
            adapter.serveUI.magicIndicator.onPageSelected(0);
        } else{
            adapter.serveUI.orderBy = 2;
            adapter.serveUI.magicIndicator.onPageSelected(1);
        }
        adapter.serveUI.magicIndicator.onPageSelected(index);
        adapter.serveUI.magicIndicator.onPageScrolled(index,0.0F,0);
        // The search starts only after the refresh, offset and order fields are set.
        adapter.serveUI.searchServes();
    }
}

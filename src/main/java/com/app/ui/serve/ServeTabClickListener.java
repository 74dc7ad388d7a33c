/*
 * Jumps the pager to the tapped tab's page; passing false to setCurrentItem switches without the
 * smooth scroll animation.
 */
package com.app.ui.serve;

import android.view.View;

class ServeTabClickListener implements View.OnClickListener {
    final ServeTabAdapter adapter;
    final int index;

    ServeTabClickListener(ServeTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.ui.viewPager.setCurrentItem(index, false);
    }
}

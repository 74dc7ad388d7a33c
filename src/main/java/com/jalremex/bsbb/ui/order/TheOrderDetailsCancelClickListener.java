/*
 * Attached by TheOrderDetailsActivity_ViewBinding to the cancelOrder view; sends the click, with
 * the view, to the activity's shared onViewClicked, and rapid repeats are debounced.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheOrderDetailsCancelClickListener extends DebouncingOnClickListener {

    final TheOrderDetailsActivity_ViewBinding binding;
    final TheOrderDetailsActivity activity;

    TheOrderDetailsCancelClickListener(TheOrderDetailsActivity_ViewBinding binding, TheOrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

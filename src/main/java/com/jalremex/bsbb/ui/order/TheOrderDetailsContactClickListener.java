/*
 * Attached by TheOrderDetailsActivity_ViewBinding to contactCustomerServiceTextView; forwards the
 * click and its view to the shared onViewClicked, ignoring rapid repeat clicks.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheOrderDetailsContactClickListener extends DebouncingOnClickListener {

    final TheOrderDetailsActivity_ViewBinding binding;
    final TheOrderDetailsActivity activity;

    TheOrderDetailsContactClickListener(TheOrderDetailsActivity_ViewBinding binding, TheOrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

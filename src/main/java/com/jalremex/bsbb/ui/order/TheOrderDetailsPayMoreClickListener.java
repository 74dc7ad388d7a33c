/*
 * Attached by TheOrderDetailsActivity_ViewBinding to additionalPaymentTextView; hands the click
 * and its view to the activity's shared onViewClicked, with rapid repeat clicks dropped.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheOrderDetailsPayMoreClickListener extends DebouncingOnClickListener {

    final TheOrderDetailsActivity_ViewBinding binding;
    final TheOrderDetailsActivity activity;

    TheOrderDetailsPayMoreClickListener(TheOrderDetailsActivity_ViewBinding binding, TheOrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

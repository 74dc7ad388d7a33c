/*
 * Second click forwarder for OrderConfirmationActivity; it calls the shared onViewClicked with the
 * clicked view, and ButterKnife's debouncing base drops clicks arriving too quickly after one
 * another.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmationSecondClickListener extends DebouncingOnClickListener {

    final OrderConfirmationActivity_ViewBinding binding;
    final OrderConfirmationActivity activity;

    OrderConfirmationSecondClickListener(OrderConfirmationActivity_ViewBinding binding, OrderConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

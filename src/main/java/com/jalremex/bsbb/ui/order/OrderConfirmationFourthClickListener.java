/*
 * Fourth click forwarder for OrderConfirmationActivity; like the other three it calls the same
 * onViewClicked, so any new button there needs its own branch keyed on the view.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmationFourthClickListener extends DebouncingOnClickListener {

    final OrderConfirmationActivity_ViewBinding binding;
    final OrderConfirmationActivity activity;

    OrderConfirmationFourthClickListener(OrderConfirmationActivity_ViewBinding binding, OrderConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

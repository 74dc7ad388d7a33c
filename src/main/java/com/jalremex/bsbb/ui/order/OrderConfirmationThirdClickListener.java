/*
 * Third click forwarder for OrderConfirmationActivity; it hands the view to the shared
 * onViewClicked, which has to tell it apart from the other three forwarders' views.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmationThirdClickListener extends DebouncingOnClickListener {

    final OrderConfirmationActivity_ViewBinding binding;
    final OrderConfirmationActivity activity;

    OrderConfirmationThirdClickListener(OrderConfirmationActivity_ViewBinding binding, OrderConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

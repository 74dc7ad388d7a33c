/*
 * Forwards a click on an OrderConfirmationActivity view to its shared onViewClicked, which gets
 * the view itself to work out which control was pressed; repeat clicks are debounced.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmationFirstClickListener extends DebouncingOnClickListener {

    final OrderConfirmationActivity_ViewBinding binding;
    final OrderConfirmationActivity activity;

    OrderConfirmationFirstClickListener(OrderConfirmationActivity_ViewBinding binding, OrderConfirmationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

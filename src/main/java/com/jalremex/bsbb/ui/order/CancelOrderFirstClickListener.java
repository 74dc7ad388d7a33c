/*
 * Forwards a click on a CancelOrderActivity view to onViewClicked, passing the view so that method
 * can tell the buttons apart; ButterKnife's debouncing base ignores rapid repeat clicks.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderFirstClickListener extends DebouncingOnClickListener {

    final CancelOrderActivity_ViewBinding binding;
    final CancelOrderActivity activity;

    CancelOrderFirstClickListener(CancelOrderActivity_ViewBinding binding, CancelOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

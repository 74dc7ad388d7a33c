/*
 * Second click forwarder for CancelOrderActivity; it shares onViewClicked with the first, so that
 * method must tell the buttons apart by the view passed in.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelOrderSecondClickListener extends DebouncingOnClickListener {

    final CancelOrderActivity_ViewBinding binding;
    final CancelOrderActivity activity;

    CancelOrderSecondClickListener(CancelOrderActivity_ViewBinding binding, CancelOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

/*
 * Attached by TheOrderDetailsActivity_ViewBinding to makeAPhoneCallTextView; passes the clicked
 * view to the activity's shared onViewClicked, with repeat clicks debounced.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheOrderDetailsCallClickListener extends DebouncingOnClickListener {

    final TheOrderDetailsActivity_ViewBinding binding;
    final TheOrderDetailsActivity activity;

    TheOrderDetailsCallClickListener(TheOrderDetailsActivity_ViewBinding binding, TheOrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);

    }
}

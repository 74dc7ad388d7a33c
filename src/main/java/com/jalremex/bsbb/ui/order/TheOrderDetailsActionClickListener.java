/*
 * Attached by TheOrderDetailsActivity_ViewBinding to orderTextView; a click there is passed, with
 * the view, to the activity's shared onViewClicked, and repeat clicks are debounced.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TheOrderDetailsActionClickListener extends DebouncingOnClickListener {

    final TheOrderDetailsActivity_ViewBinding binding;
    final TheOrderDetailsActivity activity;

    TheOrderDetailsActionClickListener(TheOrderDetailsActivity_ViewBinding binding, TheOrderDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

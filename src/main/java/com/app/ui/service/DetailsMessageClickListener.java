/*
 * Delivers a debounced tap from its view to TheUserServiceDetailsActivity.onViewClicked, handing
 * over the view that was tapped.
 */
package com.app.ui.service;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click: a second tap before the debounce resets never reaches onViewClicked.
 */
class DetailsMessageClickListener extends DebouncingOnClickListener {
    final TheUserServiceDetailsActivity outer;
    final TheUserServiceDetailsActivity_ViewBinding binding;

    DetailsMessageClickListener(TheUserServiceDetailsActivity_ViewBinding binding, TheUserServiceDetailsActivity context) {
        this.binding = binding;
        this.outer = context;
    }


    @Override
    public void doClick(View view) {
        // A second tap arriving before the base posts its re-enable is dropped, even if it lands
        // on a different debounced view.
        this.outer.onViewClicked(view);
    }
}

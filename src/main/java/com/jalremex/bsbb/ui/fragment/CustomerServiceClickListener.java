/*
 * Debounced click handler for the customer-service row that forwards the tapped view to the
 * message fragment's onViewClicked, which switches on the view's id.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceClickListener extends DebouncingOnClickListener {
    CustomerServiceClickListener(final Fragment_Message_ViewBinding binding, final Fragment_Message messageFragment) {
        this.binding = binding;
        this.fragment = messageFragment;
    }

    private final Fragment_Message_ViewBinding binding;

    private final Fragment_Message fragment;

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

/*
 * Passes debounced clicks straight to TheUserServiceListActivity.onViewClicked, using the activity
 * and view binding supplied at construction.
 */
package com.app.ui.service;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceListPriceClickListener extends DebouncingOnClickListener {
    final TheUserServiceListActivity_ViewBinding binding;
    final TheUserServiceListActivity activity;
    ServiceListPriceClickListener(TheUserServiceListActivity_ViewBinding binding, TheUserServiceListActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // This call is the whole body, so changing what this click does means editing
        // onViewClicked in the activity.
        activity.onViewClicked(view);
    }
}

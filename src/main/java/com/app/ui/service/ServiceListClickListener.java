/*
 * Forwards clicks from the list screen's view binding to the activity's onViewClicked and passes
 * the clicked view along. DebouncingOnClickListener makes sure taps that come in quick succession
 * trigger only one call.
 */
package com.app.ui.service;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceListClickListener extends DebouncingOnClickListener {
    final TheUserServiceListActivity outer;
    final TheUserServiceListActivity_ViewBinding binding;

    ServiceListClickListener(TheUserServiceListActivity_ViewBinding binding, TheUserServiceListActivity context) {
        this.binding = binding;
        this.outer = context;
    }


    @Override
    public void doClick(View view) {
        this.outer.onViewClicked(view);
    }
}

/*
 * Butter Knife debounced click listener that passes each accepted click, with its view, to
 * Fragment_Me.onViewClicked, so one handler can serve several views.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeNameClickListener extends DebouncingOnClickListener {
    final Fragment_Me_ViewBinding binding;
    final Fragment_Me fragment;

    MeNameClickListener(Fragment_Me_ViewBinding binding, Fragment_Me fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}

/*
 * Debounced click listener from Butter Knife for the settings view. It hands the clicked view to
 * Fragment_Me.onViewClicked, the same shared handler the name view uses.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeSettingClickListener extends DebouncingOnClickListener {
    final Fragment_Me_ViewBinding binding;
    final Fragment_Me fragment;

    MeSettingClickListener(Fragment_Me_ViewBinding binding, Fragment_Me fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}

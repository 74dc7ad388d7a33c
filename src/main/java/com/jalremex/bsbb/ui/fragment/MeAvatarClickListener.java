/*
 * Holds the binding and the fragment it was created with; only the fragment is used when a click
 * arrives.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to Fragment_Me.onViewClicked. DebouncingOnClickListener drops rapid
 * repeat clicks.
 */
class MeAvatarClickListener extends DebouncingOnClickListener {
    final Fragment_Me_ViewBinding binding;
    final Fragment_Me fragment;

    MeAvatarClickListener(Fragment_Me_ViewBinding binding, Fragment_Me fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is passed on as received, so the single onViewClicked handler in Fragment_Me
        // can serve this and the other Me listeners.
        this.fragment.onViewClicked(view);
    }
}

/*
 * Keeps the binding and the fragment given at construction; a click reaches only the fragment.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click to Fragment_Me.onViewClicked. DebouncingOnClickListener ignores rapid
 * repeats.
 */
class MeIdClickListener extends DebouncingOnClickListener {
    final Fragment_Me_ViewBinding binding;
    final Fragment_Me fragment;

    MeIdClickListener(Fragment_Me_ViewBinding binding, Fragment_Me fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The tapped view goes through unchanged, letting Fragment_Me handle it in the same
        // onViewClicked method used by the avatar, name and setting listeners.
        this.fragment.onViewClicked(view);
    }
}

/*
 * Fades the home header title and toggles pull-to-refresh as the app bar collapses, writing to
 * views held by the owning HomeFragment.
 */
package com.jalremex.bsbb.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.jalremex.bsbb.util.DensityUtil;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    AppBarOffsetListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    private final HomeFragment owner;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Pull-to-refresh is switched on only when the bar is fully expanded.
        if (offset == 0) {
            owner.refreshLayout.setEnabled(true);
            owner.headerTitle.setAlpha(1.0f);
        } else if (offset < 0 && offset >= -DensityUtil.dpToPx(30.0f)) {
            // Linear fade over the first 30 dp, e.g. an offset of -15 dp gives -0.5 + 1 = 0.5
            // alpha.
            owner.headerTitle.setAlpha((float) offset / DensityUtil.dpToPx(30.0f) + 1);
            owner.refreshLayout.setEnabled(false);
        } else {
            // Beyond 30 dp, and for any positive offset, the title is hidden and the refresh state
            // is left unchanged.
            owner.headerTitle.setAlpha(0f);
        }
    }
}

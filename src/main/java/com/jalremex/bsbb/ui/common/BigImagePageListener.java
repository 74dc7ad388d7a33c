/*
 * Keeps the big-image viewer's indicator row in step with the pager by marking only the indicator
 * whose index equals the newly selected page.
 */
package com.jalremex.bsbb.ui.common;

import androidx.viewpager.widget.ViewPager;

class BigImagePageListener implements ViewPager.OnPageChangeListener {
    /**
     * Shared with the activity so this listener reads the live indicatorViews list instead of a
     * copy.
     */
    final BigImagePagerActivity activity;

    BigImagePageListener(BigImagePagerActivity bigImagePagerActivity) {
        activity = bigImagePagerActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every indicator is visited so the previously selected one is cleared in the same pass;
        // for example, selecting page 2 of 4 selects index 2 and deselects 0, 1 and 3.
        for (int i = 0; i < activity.indicatorViews.size(); i++) {
            activity.indicatorViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

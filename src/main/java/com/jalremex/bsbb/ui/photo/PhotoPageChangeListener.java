package com.jalremex.bsbb.ui.photo;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the number of the photo on screen, counting from 1.
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indexTextVeiw.setText(String.valueOf(position + 1));
    }
}

/*
 * Keeps the guide's dot indicators and enter button in step with the current page: only the
 * matching dot is selected, and the enter button shows only on the last guide image.
 */
package com.jalremex.bsbb.ui.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideUI guideUI;

    GuidePageListener(GuideUI guideUI) {
        this.guideUI = guideUI;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < guideUI.dotViews.size(); i++) {
            View dotView = guideUI.dotViews.get(i);
            dotView.setSelected(i == position);
        }
        // For example, with three guide images, the button is visible only at position 2 and is
        // hidden again if the user swipes back.
        if (position == guideUI.guideImages.length - 1) {
            guideUI.enterButton.setVisibility(View.VISIBLE);
        } else {
            guideUI.enterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Fades the activity's top bar in as the service list scrolls. Each scroll event estimates how far
 * the list has moved from the first visible item's top edge and maps that distance to an alpha
 * from 0 to 255. It then applies the alpha to linearLayout, hiding the bar entirely at zero.
 */
package com.jalremex.bsbb.ui.store;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class HeaderScrollListener extends RecyclerView.OnScrollListener {
    final StoreHomePageActivity activity;

    HeaderScrollListener(StoreHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Stays 0 while layoutManager is unset, which keeps the bar hidden.
        int canScrollVerticallyNum = 0;
        if (activity.layoutManager != null) {
            LinearLayoutManager manager = activity.layoutManager;
            int firstItemIndex = manager.findFirstVisibleItemPosition();
            View firstItemView = manager.findViewByPosition(firstItemIndex);

            if (firstItemIndex == 0) {
                canScrollVerticallyNum = Math.abs(firstItemView.getTop());
            } else {
                // Once the first header has scrolled out of view, the background image height is
                // added as an estimate of the distance already passed.
                canScrollVerticallyNum = Math.abs(firstItemView.getTop()) + activity.backgroundImage.getHeight();
            }

        }

        int height = activity.backgroundImage.getHeight();
        height = height - StoreHomePageActivity.dp2px(activity.getBaseActivity(), 80);
        int alpha = 0;
        if (canScrollVerticallyNum <= 80) {
            alpha = 0;
        } else if (canScrollVerticallyNum > height) {
            alpha = 255;
        } else {
            // Example: a 600 px image, minus 80 dp at density 2 (160 px), gives height 440; a
            // scroll of 260 yields 255 * 180 / 360 = 127.
            alpha = (255 * (canScrollVerticallyNum - 80)) / (height - 80);
        }

        // View alpha runs from 0 to 1, so the 0..255 value is divided by 255; 127 becomes about
        // 0.5.
        if (alpha <= 0) {
            activity.linearLayout.setVisibility(View.GONE);
            activity.linearLayout.setAlpha(0);
        } else if (alpha >= 255 && alpha < 300) {
            activity.linearLayout.setVisibility(View.VISIBLE);
            activity.linearLayout.setAlpha(1);
        } else {
            activity.linearLayout.setVisibility(View.VISIBLE);
            activity.linearLayout.setAlpha(alpha / 255f);
        }
    }
}

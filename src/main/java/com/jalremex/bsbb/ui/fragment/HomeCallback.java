/*
 * Takes the home page response and fills the fragment's views. It stops the refresh spinner, gives
 * the category rows to the adapter, sets up and starts the banner with one image per bannerList
 * entry, and rebuilds the latest-items flipper or hides its container. On failure it only stops
 * the spinner, and the views keep their last loaded content. The banner listener keeps the same
 * HomeBean, so slide positions map back to bannerList.
 */
package com.jalremex.bsbb.ui.fragment;

import com.jalremex.bsbb.util.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.loader.RadiusImageLoader;
import com.jalremex.bsbb.model.bean.HomeBean;
import com.jalremex.bsbb.model.http.HttpCallback;


import java.util.ArrayList;
import java.util.List;

class HomeCallback implements HttpCallback<HomeBean> {
    final HomeFragment fragment;

    HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HomeBean model) {
        // Cleared on success and on failure, so the spinner stops however the load ends.
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.adapter.setNewData(model.categoryList);
        // Urls are collected in bannerList order, so slide i is bannerList entry i, which
        // BannerClickListener relies on.
        List<String> urls = new ArrayList<>();
        int len = model.bannerList.size();
        for (int i = 0; i < len; i++) {
            urls.add(model.bannerList.get(i).img);
        }
        this.fragment.banner.setBannerStyle(1);
        this.fragment.banner.setIndicatorGravity(6);
        // Slides advance every 5000 ms, that is every 5 seconds.
        this.fragment.banner.setDelayTime(5000);
        this.fragment.banner.isAutoPlay(true);
        this.fragment.banner.setOffscreenPageLimit(3);
        this.fragment.banner.setImages(urls);
        this.fragment.banner.setBackgroundColor(Color.TRANSPARENT);
        // Each slide turns its path back into a string, the url added above, and loads it into the
        // rounded image view.
        this.fragment.banner.setImageLoader(new RadiusImageLoader() {

            @Override
            public void displayImage(Context context, Object path, QMUIRadiusImageView imageView) {
                ImageLoader.loadImage(imageView, String.valueOf(path));
            }
        });
        this.fragment.banner.setOnBannerListener(new BannerClickListener(this, model));
        this.fragment.banner.start();
        // A null latestItemList hides the strip. An empty list still shows it, with no items.
        if (model.latestItemList != null) {
            this.fragment.latestContainer.setVisibility(View.VISIBLE);
            // Drop the items of an earlier load before adding the new ones
            this.fragment.noticeFlipper.removeAllViews();
            for (int i2 = 0; i2 < model.latestItemList.size(); i2++) {
                TextView textView = new TextView(this.fragment.getActivity());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(4);
                textView.setTextSize(12.0f);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(model.latestItemList.get(i2));
                this.fragment.noticeFlipper.addView(textView);
            }
            // Returning here skips the GONE line below, which runs only when latestItemList is
            // null.
            return;
        }
        this.fragment.latestContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        // No view is cleared, so content from the previous successful load stays on screen.
        this.fragment.refreshLayout.setRefreshing(false);
    }
}

/*
 * Supplies the tab strip for the order screen. It builds one centred title of size 15 for each
 * entry in FragmentOrder.tabTitles, plus one line indicator. Each title gets a TabClickListener
 * that holds its index and switches the fragment's view pager.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.jalremex.bsbb.widget.PagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class OrderTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    OrderTabAdapter(FragmentOrder fragmentOrder) {
        this.order = fragmentOrder;
    }

    final FragmentOrder order;

    @Override
    public int getCount() {
        // The count follows tabTitles, so each index passed to getTitleView stays inside the
        // array.
        return order.tabTitles.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {

        PagerTitleView publicTitleView = new PagerTitleView(context);
        publicTitleView.setGravity(Gravity.CENTER);
        publicTitleView.setText(order.tabTitles[index]);
        publicTitleView.setTextSize(15);
        // The listener keeps this tab's index so the tap selects the matching page.
        publicTitleView.setOnClickListener(new TabClickListener(this, index));
        return publicTitleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The line matches the width of the title content; its colour is parsed from a hex string.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setColors(Color.parseColor("#FF6701"));
        return linePagerIndicator;
    }
}

/*
 * Supplies the tab strip's titles and indicator. The count is tabTitles.length, and each title
 * view is built fresh for its index. A tap on a title moves ui.viewPager to that index through
 * ServeTabClickListener.
 */
package com.app.ui.serve;

import android.content.Context;
import android.graphics.Color;

import com.jalremex.bsbb.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Builds the tab strip from ui.tabTitles; the titles and their order must match the pager's pages,
 * since a tab's index is its page.
 */
class ServeTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final ServeListUI ui;

    ServeTabAdapter(ServeListUI ui) {
        this.ui = ui;
    }

    @Override
    public int getCount() {
        return ui.tabTitles.length;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        // Black text with the color_FFEFEF clip color; the index a tap selects is fixed when the
        // listener is created here.
        clipPagerTitleView.setText(ui.tabTitles[index]);
        clipPagerTitleView.setTextColor(ui.getResources().getColor(R.color.black));
        clipPagerTitleView.setClipColor(ui.getResources().getColor(R.color.color_FFEFEF));
        clipPagerTitleView.setOnClickListener(new ServeTabClickListener(this, index));
        return clipPagerTitleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's content rather than the whole
        // tab, drawn in the single color given.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#FF5E45"));
        return indicator;
    }
}

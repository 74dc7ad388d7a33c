/*
 * Supplies the MagicIndicator navigator with clickable tab titles and an underline indicator for
 * ServeSearchUI. Each title is a ClipPagerTitleView that shows the string at its index in black,
 * with a bar-coloured clip. Each title also gets its own TabClickListener, which holds this
 * adapter and that index and uses them to reach serveUI state and start a new search.
 */
package com.app.ui.serve;

import android.content.Context;
import android.graphics.Color;

import com.jalremex.bsbb.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * One clickable title per entry of serveUI.tabTitles. The title count is read from the array on every
 * getCount call.
 */
class ServeTitleAdapter extends CommonNavigatorAdapter {
    final ServeSearchUI serveUI;
    ServeTitleAdapter(ServeSearchUI serveUI) {
        this.serveUI = serveUI;
    }

    @Override
    public int getCount() {
        return serveUI.tabTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        // The navigator asks for one title per index below getCount(), so index stays within
        // tabTitles.
        clipPagerTitleView.setText(serveUI.tabTitles[index]);
        clipPagerTitleView.setTextColor(serveUI.getResources().getColor(R.color.black));
        clipPagerTitleView.setClipColor(serveUI.getResources().getColor(R.color.bar));
        // A new listener is made for each view, so the index captured here stays fixed for the
        // life of that title.
        clipPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return clipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the underline to the title's content width instead of the whole
        // tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.parseColor("#FF5E45"));
        return indicator;
    }
}

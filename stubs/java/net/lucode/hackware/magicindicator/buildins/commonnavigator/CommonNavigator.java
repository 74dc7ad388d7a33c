// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator; not served
// from any reachable Maven repository): a row of tab title views from a CommonNavigatorAdapter
// with the adapter's indicator drawn under them. In adjust mode the tabs share the width evenly;
// otherwise they keep their own widths and the row scrolls sideways, keeping the selected tab in
// view. Titles are told when they are selected and how far the selection has moved into or out
// of them; with skim-over off, titles that a settling pager only passes over on its way to a
// distant page are not told about that passage.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a row of adapter title views with the indicator behind them. On each layout it caches
 * every tab's bounds, which the indicator uses and which centre the scroll row. It turns pager
 * events into select, enter and leave calls on the titles. The real CommonNavigator also has
 * setters for scroll pivot, follow-touch, smooth scrolling, indicator-on-top, reselect-on-layout
 * and side padding, and getters for its title views and indicator; this stub has none of them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private boolean adjustMode;
    private boolean skimOver;
    private boolean attached;
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float lastScroll = -1f;
    private boolean leftToRight = true;
    /** Last scroll event, replayed to the indicator once the tab positions are known. */
    private int lastPosition;
    private float lastOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true: tabs share the width evenly; false (default): tabs keep their widths and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Whether titles passed over by a settling pager are told about that passage. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (attached) build();
    }

    private int count() {
        return titles.size();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        positions.clear();
        indicator = null;
        scrollView = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator container goes in first, so it is always drawn beneath the titles. The
        // real class puts it on top when setIndicatorOnTop(true) is called, which this stub cannot
        // do.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) return;
        int total = adapter.getCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= total) selected = Math.max(0, total - 1);
        lastPosition = selected;
        lastOffset = 0f;
        lastScroll = selected;
        for (int i = 0; i < total; i++) {
            if (i == selected) titles.get(i).onSelected(i, total);
            else titles.get(i).onDeselected(i, total);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = v.getLeft();
            p.top = v.getTop();
            p.right = v.getRight();
            p.bottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                p.contentLeft = m.getContentLeft();
                p.contentTop = m.getContentTop();
                p.contentRight = m.getContentRight();
                p.contentBottom = m.getContentBottom();
            } else {
                p.contentLeft = p.left;
                p.contentTop = p.top;
                p.contentRight = p.right;
                p.contentBottom = p.bottom;
            }
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(new ArrayList<>(positions));
            indicator.onPageScrolled(lastPosition, lastOffset, 0);
        }
        scrollToShow(lastPosition, lastOffset);
    }

    /** Keeps the tab being scrolled to (or the selected one) centred in a scrolling row. */
    private void scrollToShow(int position, float offset) {
        if (scrollView == null || positions.isEmpty()) return;
        int p = Math.max(0, Math.min(positions.size() - 1, position));
        int q = Math.min(positions.size() - 1, p + 1);
        float center = positions.get(p).horizontalCenter()
                + (positions.get(q).horizontalCenter() - positions.get(p).horizontalCenter()) * offset;
        // This always scrolls straight to the centre. The real class has setScrollPivotX to move
        // that point along the row.
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToShow(position, positionOffset);
        int total = count();
        if (total == 0) return;
        float now = position + positionOffset;
        if (lastScroll >= 0 && now != lastScroll) leftToRight = now > lastScroll;
        lastScroll = now;
        boolean passingOver = scrollState == ViewPager.SCROLL_STATE_SETTLING
                && selected != position && selected != position + 1;
        if (passingOver && !skimOver) return;
        int next = position + 1;
        if (leftToRight) {
            leave(position, total, positionOffset, true);
            enter(next, total, positionOffset, true);
        } else {
            leave(next, total, 1f - positionOffset, false);
            enter(position, total, 1f - positionOffset, false);
        }
    }

    private void enter(int index, int total, float percent, boolean ltr) {
        if (index >= 0 && index < total) titles.get(index).onEnter(index, total, percent, ltr);
    }

    private void leave(int index, int total, float percent, boolean ltr) {
        if (index >= 0 && index < total) titles.get(index).onLeave(index, total, percent, ltr);
    }

    @Override
    public void onPageSelected(int position) {
        int total = count();
        selected = position;
        if (indicator != null) indicator.onPageSelected(position);
        for (int i = 0; i < total; i++) {
            if (i == position) titles.get(i).onSelected(i, total);
            else titles.get(i).onDeselected(i, total);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}

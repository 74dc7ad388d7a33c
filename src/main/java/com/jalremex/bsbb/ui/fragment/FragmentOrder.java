/*
 * Builds the orders screen: a ViewPager of FragmentOrderList pages, one per tab, with a
 * MagicIndicator tab strip above it. initData creates the pages first and then wires the pager and
 * navigator, because the pager adapter is built from the finished fragment list. Each page
 * receives its status filter as the "tabId" argument, taken from tabIds at the same index as its
 * title in tabTitles.
 */
package com.jalremex.bsbb.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.widget.BaseTopBar;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseHttpFragment;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.adapter.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FragmentOrder extends BaseHttpFragment<MainActivity> {

  @BindView(R.id.base_top_bar)
  BaseTopBar baseTopBar;


  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private FragmentsPagerAdapter pagerAdapter;
  private CommonNavigator navigator;

  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Parallel to tabIds: initFragments loops over this array's length and indexes tabIds with the
   * same counter, so both arrays must stay the same length.
   */
  String[] tabTitles = new String[]{"待操作", "待接单", "待完成\n待确认", "待评价", "全部"};
  private int[] tabIds = new int[]{1, 2, 7, 6, 0};

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order;
  }


  @Override
  protected int getTopBarId() {
    return R.id.base_top_bar;
  }

  private void initFragments() {
    // Cleared first so that running initData again does not double the page list.
    fragments.clear();
    for (int i = 0, count = tabTitles.length; i < count; i++) {
      Fragment fragment = new FragmentOrderList();
      Bundle bundle = new Bundle();
      bundle.putInt("tabId", tabIds[i]);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
  }

  private void initNavigator() {
    pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments);
    // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
    // does not rebuild its list.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);

    navigator = new CommonNavigator(getActivity());
    navigator.setSkimOver(true);
    // With fewer than 8 tabs (5 here), adjust mode spreads the tabs across the full width instead
    // of letting them scroll.
    if (tabTitles.length < 8) {
      navigator.setAdjustMode(true);
    }
    navigator.setAdapter(new OrderTabAdapter(this));

    magicIndicator.setNavigator(navigator);
    // Forwards the pager's scroll and page changes to the indicator so it follows swipes.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }
  @Override
  protected void initData() {
    initFragments();
    initNavigator();
  }

  @Override
  protected void initListener() {

  }

  @Override
  public boolean isTopBarEnabled() {
    return true;
  }


}

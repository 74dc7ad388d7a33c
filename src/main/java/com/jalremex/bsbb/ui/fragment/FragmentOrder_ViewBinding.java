/*
 * Sets FragmentOrder's top bar, tab indicator and pager fields to views looked up by id in the
 * source view, and sets them back to null on unbind.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.BaseTopBar;
import com.jalremex.bsbb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentOrder_ViewBinding implements Unbinder {
  private FragmentOrder target;

  public FragmentOrder_ViewBinding(FragmentOrder target, View source) {
    this.target = target;

    // Every id is required: a missing view or a view of the wrong type throws here, while the
    // fragment is being bound.
    target.baseTopBar = Utils.findRequiredViewAsType(source, R.id.base_top_bar, "field 'baseTopBar'", BaseTopBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentOrder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}

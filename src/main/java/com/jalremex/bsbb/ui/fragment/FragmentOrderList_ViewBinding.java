/*
 * Sets FragmentOrderList's RecyclerView and SwipeRefreshLayout fields to views looked up by id
 * when constructed, and clears them again on unbind.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalremex.bsbb.R;

public class FragmentOrderList_ViewBinding implements Unbinder {
  private FragmentOrderList target;

  public FragmentOrderList_ViewBinding(FragmentOrderList target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view has a different type.
    target.rvOrderServe = Utils.findRequiredViewAsType(source, R.id.rv_order_serve, "field 'rvOrderServe'", RecyclerView.class);
    target.splOrder = Utils.findRequiredViewAsType(source, R.id.spl_order, "field 'splOrder'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrderList target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderServe = null;
    target.splOrder = null;
  }
}

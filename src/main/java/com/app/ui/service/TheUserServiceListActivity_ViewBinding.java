/*
 * Binds the service list activity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and gives the six clickable views their own listener
 * instances. It also keeps those six views in its own fields. unbind may run once: it nulls the
 * activity's fields, removes the six listeners and drops the activity.
 */
package com.app.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalremex.bsbb.R;

public class TheUserServiceListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private TheUserServiceListActivity target;

  /**
   * The six View fields hold the clickable views only so unbind can remove their listeners.
   */
  private View leftBackView;

  private View distanceView;

  private View thePriceView;

  private View linearLayoutView;

  private View overlayView;

  private View resectionView;

  public TheUserServiceListActivity_ViewBinding(TheUserServiceListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast for the activity field, kept here and given its
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.left_back_layout, "field 'leftBackLayout' and method 'onViewClicked'");
    target.leftBackLayout = Utils.castView(view, R.id.left_back_layout, "field 'leftBackLayout'", LinearLayout.class);
    leftBackView = view;
    view.setOnClickListener(new ServiceListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView' and method 'onViewClicked'");
    target.distanceTextView = Utils.castView(view, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
    distanceView = view;
    view.setOnClickListener(new ServiceListDistanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.the_price_textView, "field 'thePriceTextView' and method 'onViewClicked'");
    target.thePriceTextView = Utils.castView(view, R.id.the_price_textView, "field 'thePriceTextView'", TextView.class);
    thePriceView = view;
    view.setOnClickListener(new ServiceListPriceClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.linearLayout, "field 'linearLayout' and method 'onViewClicked'");
    // The view under R.id.linearLayout is cast to TextView, the type of the activity field it
    // fills.
    target.linearLayout = Utils.castView(view, R.id.linearLayout, "field 'linearLayout'", TextView.class);
    linearLayoutView = view;
    view.setOnClickListener(new ServiceListFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_1, "field 'view1' and method 'onViewClicked'");
    // view1 needs no cast because the activity field is a plain View.
    target.view1 = view;
    overlayView = view;
    view.setOnClickListener(new ServiceListOverlayClickListener(this, target));
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The reset view has a listener but no activity field, so the binding's own field is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.resection_textView, "method 'onViewClicked'");
    resectionView = view;
    view.setOnClickListener(new ServiceListResetClickListener(this, target));
  }

  @Override
  public void unbind() {
    TheUserServiceListActivity target = this.target;
    // A second call throws here rather than failing on the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackLayout = null;
    target.distanceTextView = null;
    target.thePriceTextView = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.swipeRefreshLayout = null;
    target.radioGroup = null;
    target.linearLayout = null;
    target.view1 = null;
    target.imageView = null;

    // Each listener is removed before its view field is nulled, since that field is the binding's
    // only way back to the view.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    thePriceView.setOnClickListener(null);
    thePriceView = null;
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    resectionView.setOnClickListener(null);
    resectionView = null;
  }
}

/*
 * Connects CancelOrderActivity's view fields to views found by id under the source view, and fails
 * on any id that is absent or of the wrong type. The moneyView and confirmTextView views get
 * debounced click listeners, and both forward to the activity's onViewClicked. unbind nulls every
 * field and detaches both listeners. It may be called only once.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalremex.bsbb.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewMoney;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for it.
   */
  private View viewConfirm;

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view is not of
    // the given class.
    target.serviceLogoImageView = Utils.findRequiredViewAsType(source, R.id.serviceLogoImageView, "field 'serviceLogoImageView'", ImageView.class);
    target.serviceNameTextView = Utils.findRequiredViewAsType(source, R.id.serviceNameTextView, "field 'serviceNameTextView'", TextView.class);
    target.moneyTextView1 = Utils.findRequiredViewAsType(source, R.id.moneyTextView1, "field 'moneyTextView1'", TextView.class);
    // Fetched as a plain View first because it needs both a field and a listener; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.moneyView, "field 'moneyView' and method 'onViewClicked'");
    target.moneyView = Utils.castView(view, R.id.moneyView, "field 'moneyView'", TextView.class);
    viewMoney = view;
    // The debounced listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.itemNumberTextView, "field 'itemNumberTextView'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.whyEditext = Utils.findRequiredViewAsType(source, R.id.whyEditext, "field 'whyEditext'", EditText.class);
    target.smdj = Utils.findRequiredViewAsType(source, R.id.smdj, "field 'smdj'", TextView.class);
    target.finalAmountTextView = Utils.findRequiredViewAsType(source, R.id.finalAmountTextView, "field 'finalAmountTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
    // The description names only the method because this view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.confirmTextView, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLogoImageView = null;
    target.serviceNameTextView = null;
    target.moneyTextView1 = null;
    target.moneyView = null;
    target.itemNumberTextView = null;
    target.radioGroup = null;
    target.whyEditext = null;
    target.smdj = null;
    target.finalAmountTextView = null;
    target.recyclerView = null;
    target.moneyTextView = null;

    // Detaching the listeners drops their references to the activity.
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

/*
 * Fills the fields of an OrderConfirmationActivity with views looked up by id in a source view,
 * and sends clicks on four of those views to the activity's onViewClicked(View). The constructor
 * does every lookup and attaches the listeners. It keeps private references to the clickable views
 * so that unbind() can detach their listeners later. unbind() clears all of this and can run only
 * once per binding. A second call throws IllegalStateException.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.R;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private OrderConfirmationActivity target;

  /**
   * The four View fields exist only so unbind() can remove the click listeners. Only
   * constraintLayout is also stored on the activity; btn_buy and the two layouts have no field
   * there.
   */
  private View constraintLayoutView;

  private View buyButtonView;

  private View addressLayoutView;

  private View selectTimeLayoutView;

  /**
   * Every lookup is required: if the source has no view with a given id, ButterKnife throws and
   * names the field or method in the message. The layout must therefore contain all of these ids,
   * and a view of the wrong type fails in the same way.
   */
  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.selectTheAddressTextView = Utils.findRequiredViewAsType(source, R.id.selectTheAddressTextView, "field 'selectTheAddressTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.userPhoneTextView, "field 'userPhoneTextView'", TextView.class);
    target.userAddressTextView = Utils.findRequiredViewAsType(source, R.id.userAddressTextView, "field 'userAddressTextView'", TextView.class);
    target.theDoorOfTimeTextView = Utils.findRequiredViewAsType(source, R.id.theDoorOfTimeTextView, "field 'theDoorOfTimeTextView'", TextView.class);
    target.rightArrowImageView = Utils.findRequiredViewAsType(source, R.id.rightArrowImageView, "field 'rightArrowImageView'", ImageView.class);
    target.shopImageView = Utils.findRequiredViewAsType(source, R.id.shopImageView, "field 'shopImageView'", QMUIRadiusImageView.class);
    target.shopLogoImageView = Utils.findRequiredViewAsType(source, R.id.shopLogoImageView, "field 'shopLogoImageView'", ImageView.class);
    target.nameOfCommodityTextView = Utils.findRequiredViewAsType(source, R.id.nameOfCommodityTextView, "field 'nameOfCommodityTextView'", TextView.class);
    target.cardVolumeTextView = Utils.findRequiredViewAsType(source, R.id.cardVolumeTextView, "field 'cardVolumeTextView'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
    target.shopNameTextVeiw = Utils.findRequiredViewAsType(source, R.id.shopNameTextVeiw, "field 'shopNameTextVeiw'", TextView.class);
    target.typePriceTextView = Utils.findRequiredViewAsType(source, R.id.typePriceTextView, "field 'typePriceTextView'", TextView.class);
    target.finalPriceTextView = Utils.findRequiredViewAsType(source, R.id.finalPriceTextView, "field 'finalPriceTextView'", TextView.class);
    target.payTextView = Utils.findRequiredViewAsType(source, R.id.payTextView, "field 'payTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field 'numberTextView'", TextView.class);
    // constraintLayout is both a field and a click target. It is fetched once as a plain View,
    // then cast for the field, and the same View also receives the listener.
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been reset on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseTextView = Utils.findRequiredViewAsType(source, R.id.chooseTextView, "field 'chooseTextView'", TextView.class);
    target.selectTimeTextView = Utils.findRequiredViewAsType(source, R.id.selectTimeTextView, "field 'selectTimeTextView'", TextView.class);
    target.noteEditext = Utils.findRequiredViewAsType(source, R.id.noteEditext, "field 'noteEditext'", EditText.class);
    target.yjt = Utils.findRequiredViewAsType(source, R.id.yjt, "field 'yjt'", ImageView.class);
    target.ts = Utils.findRequiredViewAsType(source, R.id.ts, "field 'ts'", TextView.class);
    // The buy button, address layout and time layout all call the same onViewClicked, so the
    // activity must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLinearLayout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTimeLinearLayout, "method 'onViewClicked'");
    selectTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated call
    // reaches the guard and throws instead of working on cleared views.
    OrderConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTheAddressTextView = null;
    target.userNameTextView = null;
    target.userPhoneTextView = null;
    target.userAddressTextView = null;
    target.theDoorOfTimeTextView = null;
    target.rightArrowImageView = null;
    target.shopImageView = null;
    target.shopLogoImageView = null;
    target.nameOfCommodityTextView = null;
    target.cardVolumeTextView = null;
    target.yuan = null;
    target.moneyTextView = null;
    target.shopNameTextVeiw = null;
    target.typePriceTextView = null;
    target.finalPriceTextView = null;
    target.payTextView = null;
    target.numberTextView = null;
    target.constraintLayout = null;
    target.chooseTextView = null;
    target.selectTimeTextView = null;
    target.noteEditext = null;
    target.yjt = null;
    target.ts = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target, so the views no longer keep the activity reachable after unbinding.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    selectTimeLayoutView.setOnClickListener(null);
    selectTimeLayoutView = null;
  }
}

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

/**
 * Binds the activity's layout views into the target's fields and wires its click handlers.
 * unbind() reverses all of it and may run only once.
 */
public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  private View constraintLayoutView;

  private View view2131297254;

  private View view2131297493;

  private View view2131297494;

  /**
   * Every lookup is required, so a missing view or one of the wrong type throws here. The quoted
   * text names the field or method in that error.
   */
  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.selectTheAddressTextView = Utils.findRequiredViewAsType(source, 2131297112, "field 'selectTheAddressTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, 2131297467, "field 'userNameTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, 2131297468, "field 'userPhoneTextView'", TextView.class);
    target.userAddressTextView = Utils.findRequiredViewAsType(source, 2131297462, "field 'userAddressTextView'", TextView.class);
    target.theDoorOfTimeTextView = Utils.findRequiredViewAsType(source, 2131297215, "field 'theDoorOfTimeTextView'", TextView.class);
    target.rightArrowImageView = Utils.findRequiredViewAsType(source, 2131297059, "field 'rightArrowImageView'", ImageView.class);
    target.shopImageView = Utils.findRequiredViewAsType(source, 2131297134, "field 'shopImageView'", QMUIRadiusImageView.class);
    target.shopLogoImageView = Utils.findRequiredViewAsType(source, 2131297135, "field 'shopLogoImageView'", ImageView.class);
    target.nameOfCommodityTextView = Utils.findRequiredViewAsType(source, 2131296908, "field 'nameOfCommodityTextView'", TextView.class);
    target.cardVolumeTextView = Utils.findRequiredViewAsType(source, 2131296399, "field 'cardVolumeTextView'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, 2131297531, "field 'yuan'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, 2131296890, "field 'moneyTextView'", TextView.class);
    target.shopNameTextVeiw = Utils.findRequiredViewAsType(source, 2131297138, "field 'shopNameTextVeiw'", TextView.class);
    target.typePriceTextView = Utils.findRequiredViewAsType(source, 2131297434, "field 'typePriceTextView'", TextView.class);
    target.finalPriceTextView = Utils.findRequiredViewAsType(source, 2131296589, "field 'finalPriceTextView'", TextView.class);
    target.payTextView = Utils.findRequiredViewAsType(source, 2131296964, "field 'payTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, 2131296935, "field 'numberTextView'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast. The raw reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, 2131296443, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, 2131296443, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // Debouncing listeners collapse rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseTextView = Utils.findRequiredViewAsType(source, 2131296422, "field 'chooseTextView'", TextView.class);
    target.selectTimeTextView = Utils.findRequiredViewAsType(source, 2131297113, "field 'selectTimeTextView'", TextView.class);
    target.noteEditext = Utils.findRequiredViewAsType(source, 2131296924, "field 'noteEditext'", EditText.class);
    target.yjt = Utils.findRequiredViewAsType(source, 2131297530, "field 'yjt'", ImageView.class);
    target.ts = Utils.findRequiredViewAsType(source, 2131297265, "field 'ts'", TextView.class);
    // These views are bound only for their click handler. They are kept in fields solely so unbind
    // can clear the listener.
    view = Utils.findRequiredView(source, 2131297254, "method 'onViewClicked'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297493, "method 'onViewClicked'");
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297494, "method 'onViewClicked'");
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target reference is cleared first, so a second unbind throws instead of clearing fields
   * twice.
   */
  @Override
  public void unbind() {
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

    // Each listener captures target, so it is detached to stop the views keeping the activity
    // reachable after unbind.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}

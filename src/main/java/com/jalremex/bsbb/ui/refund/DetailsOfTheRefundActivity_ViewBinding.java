/*
 * ButterKnife binder for DetailsOfTheRefundActivity. The constructor looks up every bound view
 * under the given root and assigns it to the activity's matching field, and unbind sets each of
 * those fields back to null. Typed fields use findRequiredViewAsType, which also checks the view's
 * class, while the three plain View fields use findRequiredView. Each lookup fails at bind time
 * when its id is missing. The third argument is the text that names the field in that failure.
 */
package com.jalremex.bsbb.ui.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.BaseTopBar;
import com.jalremex.bsbb.R;

public class DetailsOfTheRefundActivity_ViewBinding implements Unbinder {
  private DetailsOfTheRefundActivity target;

  /**
   * The root must hold every id below before the activity touches any bound field.
   */
  public DetailsOfTheRefundActivity_ViewBinding(DetailsOfTheRefundActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and each call throws as soon as a required view is missing, so
    // the fields after it stay unset.
    target.refundTypeTextView = Utils.findRequiredViewAsType(source, R.id.refundTypeTextView, "field 'refundTypeTextView'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.shopLogoImageView = Utils.findRequiredViewAsType(source, R.id.shop_logo_image_view, "field 'shopLogoImageView'", ImageView.class);
    target.nameOfCommodityTextView = Utils.findRequiredViewAsType(source, R.id.name_of_commodity_text_view, "field 'nameOfCommodityTextView'", TextView.class);
    target.moneyTextView1 = Utils.findRequiredViewAsType(source, R.id.mony_text_view1, "field 'moneyTextView1'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_view, "field 'moneyView'", TextView.class);
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    // baseTopBar is the view whose id getTitleBarId returns.
    target.baseTopBar = Utils.findRequiredViewAsType(source, R.id.baseTopBar, "field 'baseTopBar'", BaseTopBar.class);
    target.tkje = Utils.findRequiredViewAsType(source, R.id.tkje, "field 'tkje'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    // view, view2 and view3 are bound as plain View, so no class check applies to them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tkfs = Utils.findRequiredViewAsType(source, R.id.tkfs, "field 'tkfs'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.smdj = Utils.findRequiredViewAsType(source, R.id.smdj, "field 'smdj'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tkyy = Utils.findRequiredViewAsType(source, R.id.tkyy, "field 'tkyy'", TextView.class);
    target.tkje1 = Utils.findRequiredViewAsType(source, R.id.tkje1, "field 'tkje1'", TextView.class);
    target.sqsj = Utils.findRequiredViewAsType(source, R.id.sqsj, "field 'sqsj'", TextView.class);
    target.tkbh = Utils.findRequiredViewAsType(source, R.id.tkbh, "field 'tkbh'", TextView.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reason_text_view, "field 'reasonTextView'", TextView.class);
    target.yuan1 = Utils.findRequiredViewAsType(source, R.id.yuan1, "field 'yuan1'", TextView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.create_time_text_view, "field 'createTimeTextView'", TextView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.no_text_view, "field 'noTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and cleared before the fields are nulled, so a second unbind
    // throws IllegalStateException.
    DetailsOfTheRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.refundTypeTextView = null;
    target.textview = null;
    target.shopLogoImageView = null;
    target.nameOfCommodityTextView = null;
    target.moneyTextView1 = null;
    target.moneyView = null;
    target.itemNumberTextView = null;
    target.baseTopBar = null;
    target.tkje = null;
    target.yuan = null;
    target.view = null;
    target.tkfs = null;
    target.view2 = null;
    target.smdj = null;
    target.view3 = null;
    target.tkyy = null;
    target.tkje1 = null;
    target.sqsj = null;
    target.tkbh = null;
    target.reasonTextView = null;
    target.yuan1 = null;
    target.createTimeTextView = null;
    target.noTextView = null;
  }
}

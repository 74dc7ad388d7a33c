/*
 * Binds the service details activity to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's fields. It attaches a click listener to the
 * views that trigger onViewClicked, keeping most of those clickable views in its own fields as
 * well. unbind reverses this once: it nulls every activity field it set, removes the listeners
 * from the stored views and drops its reference to the activity. A second call to unbind finds the
 * target already null and throws.
 */
package com.app.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.QMUIRadiusImageView;
import com.hjq.widget.qmui.QMUIFloatLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.jalremex.bsbb.R;

public class TheUserServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how unbind detects a second call.
   */
  private TheUserServiceDetailsActivity target;

  /**
   * Kept only so unbind can remove the rating bar's click listener; the same holds for each View
   * field below.
   */
  private View simpleRatingBarView;

  private View districtAndDistanceView;

  private View arrivalPriceTypeView;

  private View theStoreView;

  private View msgView;

  private View topPlaceTheOrderView;

  private View contactView;

  private View shareView;

  private View collectView;

  private View backView;

  private View reportView;

  private View chatView;

  /**
   * source is the root searched for every id. Each lookup fails at once if an id is missing or has
   * the wrong type, so a layout change that drops or retypes one of these views breaks binding
   * here.
   */
  public TheUserServiceDetailsActivity_ViewBinding(TheUserServiceDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step, for views that need only an activity
    // field and no listener.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    // Reused for each view that needs both a field and a click listener: it is looked up once,
    // cast for the activity field, and kept as a plain View for unbind.
    View view;
    // The description text appears only in the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.simpleRatingBar, "field 'simpleRatingBar' and method 'onViewClicked'");
    target.simpleRatingBar = Utils.castView(view, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    simpleRatingBarView = view;
    // Each clickable view gets its own listener instance, built with this binding and the
    // activity.
    view.setOnClickListener(new DetailsRatingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.district_and_distance_textView, "field 'districtAndDistanceTextView' and method 'onViewClicked'");
    target.districtAndDistanceTextView = Utils.castView(view, R.id.district_and_distance_textView, "field 'districtAndDistanceTextView'", TextView.class);
    districtAndDistanceView = view;
    view.setOnClickListener(new DetailsDistanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.arrival_price_type, "field 'arrivalPriceType' and method 'onViewClicked'");
    target.arrivalPriceType = Utils.castView(view, R.id.arrival_price_type, "field 'arrivalPriceType'", TextView.class);
    arrivalPriceTypeView = view;
    view.setOnClickListener(new DetailsArrivalPriceClickListener(this, target));
    target.arrivalPriceView = Utils.findRequiredViewAsType(source, R.id.arrival_price_view, "field 'arrivalPriceView'", TextView.class);
    target.theDoorTextView = Utils.findRequiredViewAsType(source, R.id.the_door_textView, "field 'theDoorTextView'", TextView.class);
    target.theDoorThePriceTextView = Utils.findRequiredViewAsType(source, R.id.the_door_the_price_textView, "field 'theDoorThePriceTextView'", TextView.class);
    target.featuresLayout = Utils.findRequiredViewAsType(source, R.id.features_layout, "field 'featuresLayout'", QMUIFloatLayout.class);
    target.featuresLayout1 = Utils.findRequiredViewAsType(source, R.id.features_layout1, "field 'featuresLayout1'", QMUIFloatLayout.class);
    target.smsdView = Utils.findRequiredViewAsType(source, R.id.smsd_view, "field 'smsdView'", TextView.class);
    target.periodOfTimeView = Utils.findRequiredViewAsType(source, R.id.period_of_time_view, "field 'periodOfTimeView'", TextView.class);
    target.dddzView = Utils.findRequiredViewAsType(source, R.id.dddzView, "field 'dddzView'", TextView.class);
    target.toStoreAddressView = Utils.findRequiredViewAsType(source, R.id.to_store_address_view, "field 'toStoreAddressView'", TextView.class);
    target.lineStroke = Utils.findRequiredViewAsType(source, R.id.line_stroke, "field 'lineStroke'", TextView.class);
    target.featuresLayout2 = Utils.findRequiredViewAsType(source, R.id.features_layout2, "field 'featuresLayout2'", QMUIFloatLayout.class);
    target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", TextView.class);
    target.serviceProcess = Utils.findRequiredViewAsType(source, R.id.service_process, "field 'serviceProcess'", TextView.class);
    target.serviceProcess1 = Utils.findRequiredViewAsType(source, R.id.service_process1, "field 'serviceProcess1'", TextView.class);
    target.serviceProcess2 = Utils.findRequiredViewAsType(source, R.id.service_process2, "field 'serviceProcess2'", TextView.class);
    target.serviceProcess3 = Utils.findRequiredViewAsType(source, R.id.service_process3, "field 'serviceProcess3'", TextView.class);
    target.serviceProcess4 = Utils.findRequiredViewAsType(source, R.id.service_process4, "field 'serviceProcess4'", TextView.class);
    target.evaluationTextView = Utils.findRequiredViewAsType(source, R.id.evaluation_textView, "field 'evaluationTextView'", TextView.class);
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.userIcon_imageView, "field 'userIconImageView'", QMUIRadiusImageView.class);
    target.titleNameTextView = Utils.findRequiredViewAsType(source, R.id.title_name_textView, "field 'titleNameTextView'", TextView.class);
    target.userSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.userSimpleRatingBar, "field 'userSimpleRatingBar'", ScaleRatingBar.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'contentTextView'", TextView.class);
    target.shopIconImageView = Utils.findRequiredViewAsType(source, R.id.shopIcon_imageView, "field 'shopIconImageView'", QMUIRadiusImageView.class);
    target.shopNameTextVeiw = Utils.findRequiredViewAsType(source, R.id.shopName_textVeiw, "field 'shopNameTextVeiw'", TextView.class);
    target.idCardImageView = Utils.findRequiredViewAsType(source, R.id.idCard_imageView, "field 'idCardImageView'", ImageView.class);
    target.hasTheServiceTextView = Utils.findRequiredViewAsType(source, R.id.has_the_service_textView, "field 'hasTheServiceTextView'", TextView.class);
    target.theHeatTextView = Utils.findRequiredViewAsType(source, R.id.the_heat_textView, "field 'theHeatTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.the_store_textView, "field 'theStoreTextView' and method 'onViewClicked'");
    target.theStoreTextView = Utils.castView(view, R.id.the_store_textView, "field 'theStoreTextView'", TextView.class);
    theStoreView = view;
    // The store, message and order views are bound like the rating bar, with one lookup serving
    // both the activity field and the listener.
    view.setOnClickListener(new DetailsStoreClickListener(this, target));
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.msg_textView, "field 'msgTextView' and method 'onViewClicked'");
    target.msgTextView = Utils.castView(view, R.id.msg_textView, "field 'msgTextView'", TextView.class);
    msgView = view;
    view.setOnClickListener(new DetailsMessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.top_place_the_order_textView, "field 'topPlaceTheOrderTextView' and method 'onViewClicked'");
    target.topPlaceTheOrderTextView = Utils.castView(view, R.id.top_place_the_order_textView, "field 'topPlaceTheOrderTextView'", TextView.class);
    topPlaceTheOrderView = view;
    view.setOnClickListener(new DetailsOrderClickListener(this, target));
    target.authTypeTextView = Utils.findRequiredViewAsType(source, R.id.auth_type_textView, "field 'authTypeTextView'", TextView.class);
    target.evaluationFloatLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_float_layout, "field 'evaluationFloatLayout'", QMUIFloatLayout.class);
    target.sexTextVeiw = Utils.findRequiredViewAsType(source, R.id.sex_textVeiw, "field 'sexTextVeiw'", TextView.class);
    // include1 is taken as a plain View without a type check, so any view type under that id
    // binds.
    target.include1 = Utils.findRequiredView(source, R.id.include1, "field 'include1'");
    target.noEvaluationTextView = Utils.findRequiredViewAsType(source, R.id.no_evaluation_textView, "field 'noEvaluationTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recyclerView, "field 'pictureRecyclerView'", RecyclerView.class);
    // The views from here on get a handler only and no activity field. The binding's own
    // fields are the only references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.contact_image_view, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DetailsContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_imageView, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DetailsShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.collect_imageView, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DetailsCollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_image_view, "method 'onViewClicked'");
    backView = view;
    // The back button uses DetailsClickListener, the same listener class as the two evaluation
    // views below.
    view.setOnClickListener(new DetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.report_image_view, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DetailsReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chat_textView, "method 'onViewClicked'");
    chatView = view;
    view.setOnClickListener(new DetailsChatClickListener(this, target));
    // These two views are held in no field of the binding or of the activity; their listeners are
    // referenced only by the views themselves.
    view = Utils.findRequiredView(source, R.id.check_all_evaluation_view, "method 'onViewClicked'");
    view.setOnClickListener(new DetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.more_evaluation_image_view, "method 'onViewClicked'");
    view.setOnClickListener(new DetailsClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    TheUserServiceDetailsActivity target = this.target;
    // A second call throws here instead of failing with a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above catches any later call.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity holds no views
    // once unbound. This list must match the constructor's assignments, and a field added there
    // needs a line here too.
    target.iconImageView = null;
    target.nameTextView = null;
    target.simpleRatingBar = null;
    target.districtAndDistanceTextView = null;
    target.arrivalPriceType = null;
    target.arrivalPriceView = null;
    target.theDoorTextView = null;
    target.theDoorThePriceTextView = null;
    target.featuresLayout = null;
    target.featuresLayout1 = null;
    target.smsdView = null;
    target.periodOfTimeView = null;
    target.dddzView = null;
    target.toStoreAddressView = null;
    target.lineStroke = null;
    target.featuresLayout2 = null;
    target.process = null;
    target.serviceProcess = null;
    target.serviceProcess1 = null;
    target.serviceProcess2 = null;
    target.serviceProcess3 = null;
    target.serviceProcess4 = null;
    target.evaluationTextView = null;
    target.userIconImageView = null;
    target.titleNameTextView = null;
    target.userSimpleRatingBar = null;
    target.contentTextView = null;
    target.shopIconImageView = null;
    target.shopNameTextVeiw = null;
    target.idCardImageView = null;
    target.hasTheServiceTextView = null;
    target.theHeatTextView = null;
    target.theStoreTextView = null;
    target.scrollView = null;
    target.msgTextView = null;
    target.topPlaceTheOrderTextView = null;
    target.authTypeTextView = null;
    target.evaluationFloatLayout = null;
    target.sexTextVeiw = null;
    target.include1 = null;
    target.noEvaluationTextView = null;
    target.recyclerView = null;
    target.pictureRecyclerView = null;

    // Removing each listener breaks the link from the view to a listener built with this binding
    // and the activity. The field is then nulled so the binding drops the view too.
    simpleRatingBarView.setOnClickListener(null);
    simpleRatingBarView = null;
    districtAndDistanceView.setOnClickListener(null);
    districtAndDistanceView = null;
    arrivalPriceTypeView.setOnClickListener(null);
    arrivalPriceTypeView = null;
    theStoreView.setOnClickListener(null);
    theStoreView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    topPlaceTheOrderView.setOnClickListener(null);
    topPlaceTheOrderView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}

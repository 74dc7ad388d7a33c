/*
 * Connects TheOrderDetailsActivity to its layout. The constructor looks up each view by id under
 * source, checks its type and stores it in the activity's field, then attaches a debouncing click
 * listener to five views, each forwarding to the activity's onViewClicked. The binding keeps those
 * five views so that unbind can detach their listeners. unbind nulls every field it set and may
 * run only once; the constructor needs a source that already holds the layout, or the lookups
 * throw.
 */
package com.jalremex.bsbb.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.CountdownLayoutView;
import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.R;

public class TheOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings were already cleared.
     */
    private TheOrderDetailsActivity target;

    /**
     * The five views that get click listeners; kept only so unbind can remove those listeners.
     */
    private View viewContactCustomerService;
    private View viewCancelOrder;
    private View viewOrderText;
    private View viewMakeAPhoneCall;
    private View viewAdditionalPayment;

    /**
     * Writes straight into the activity's fields, so they must be reachable from this package.
     */
    public TheOrderDetailsActivity_ViewBinding(TheOrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view before it is cast and stored.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.orderStateTextView = Utils.findRequiredViewAsType(source, R.id.orderStateTextView, "field 'orderStateTextView'", TextView.class);
        // CountdownFinishListener stops and hides this view when the countdown ends.
        target.theFailureTimeTextView = Utils.findRequiredViewAsType(source, R.id.theFailureTimeTextView, "field 'theFailureTimeTextView'", CountdownLayoutView.class);
        target.serviceLogoImageView = Utils.findRequiredViewAsType(source, R.id.serviceLogoImageView, "field 'serviceLogoImageView'", ImageView.class);
        target.serviceNameTextView = Utils.findRequiredViewAsType(source, R.id.serviceNameTextView, "field 'serviceNameTextView'", TextView.class);
        target.shTime = Utils.findRequiredViewAsType(source, R.id.shTime, "field 'shTime'", TextView.class);
        target.theDoorTimeTextView = Utils.findRequiredViewAsType(source, R.id.theDoorTimeTextView, "field 'theDoorTimeTextView'", TextView.class);
        target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
        target.noteTextView = Utils.findRequiredViewAsType(source, R.id.noteTextView, "field 'noteTextView'", TextView.class);
        target.shopLogoImageView = Utils.findRequiredViewAsType(source, R.id.shopLogoImageView, "field 'shopLogoImageView'", QMUIRadiusImageView.class);
        // OrderCallPermissionConsumer reads this text to build the tel: number it dials.
        target.shopPhoneTextView = Utils.findRequiredViewAsType(source, R.id.shopPhoneTextView, "field 'shopPhoneTextView'", TextView.class);
        target.serviceAddressTextView = Utils.findRequiredViewAsType(source, R.id.serviceAddressTextView, "field 'serviceAddressTextView'", TextView.class);
        target.orderSerialNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderSerialNumberTextView, "field 'orderSerialNumberTextView'", TextView.class);
        target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.createTimeTextView, "field 'createTimeTextView'", TextView.class);
        // Clickable views are found as plain View first, then cast, so the uncast view can be kept
        // and given a listener; the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.contactCustomerServiceTextView, "field 'contactCustomerServiceTextView' and method 'onViewClicked'");
        target.contactCustomerServiceTextView = Utils.castView(view, R.id.contactCustomerServiceTextView, "field 'contactCustomerServiceTextView'", TextView.class);
        viewContactCustomerService = view;
        // All five listeners call the same onViewClicked, so that method must branch on the
        // clicked view.
        view.setOnClickListener(new TheOrderDetailsContactClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'onViewClicked'");
        target.cancelOrder = Utils.castView(view, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
        viewCancelOrder = view;
        // Cancel button; TheOrderDetailsCancelClickListener forwards its clicks.
        view.setOnClickListener(new TheOrderDetailsCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.orderTextView, "field 'orderTextView' and method 'onViewClicked'");
        target.orderTextView = Utils.castView(view, R.id.orderTextView, "field 'orderTextView'", TextView.class);
        viewOrderText = view;
        // Main order action view; TheOrderDetailsActionClickListener forwards its clicks.
        view.setOnClickListener(new TheOrderDetailsActionClickListener(this, target));
        target.serviceType = Utils.findRequiredViewAsType(source, R.id.serviceType, "field 'serviceType'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.makeAPhoneCallTextView, "field 'makeAPhoneCallTextView' and method 'onViewClicked'");
        target.makeAPhoneCallTextView = Utils.castView(view, R.id.makeAPhoneCallTextView, "field 'makeAPhoneCallTextView'", TextView.class);
        viewMakeAPhoneCall = view;
        // TheOrderDetailsCallClickListener forwards clicks on the phone-call view.
        view.setOnClickListener(new TheOrderDetailsCallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.additionalPaymentTextView, "field 'additionalPaymentTextView' and method 'onViewClicked'");
        target.additionalPaymentTextView = Utils.castView(view, R.id.additionalPaymentTextView, "field 'additionalPaymentTextView'", TextView.class);
        viewAdditionalPayment = view;
        // TheOrderDetailsPayMoreClickListener forwards clicks on the additional-payment view.
        view.setOnClickListener(new TheOrderDetailsPayMoreClickListener(this, target));
        target.moneyTextView1 = Utils.findRequiredViewAsType(source, R.id.moneyTextView1, "field 'moneyTextView1'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.moneyView, "field 'moneyView'", TextView.class);
        target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.itemNumberTextView, "field 'itemNumberTextView'", TextView.class);
        target.orderTypeTextView = Utils.findRequiredViewAsType(source, R.id.orderTypeTextView, "field 'orderTypeTextView'", TextView.class);
        target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
        // Found without a type check, so the field stays a plain View whatever element the layout
        // uses.
        target.horizontalLineTextView = Utils.findRequiredView(source, R.id.horizontalLineTextView, "field 'horizontalLineTextView'");
        // Bound as a SwipeRefreshLayout despite the field name; the lookup fails if the element
        // with this id is another type.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", SwipeRefreshLayout.class);
        target.tsnr = Utils.findRequiredViewAsType(source, R.id.tsnr, "field 'tsnr'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TheOrderDetailsActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call is caught by the check above.
        this.target = null;

        // After this, code that reads these fields, such as CountdownFinishListener or the
        // permission consumer, would find null, so such callbacks must not run after unbind.
        target.orderStateTextView = null;
        target.theFailureTimeTextView = null;
        target.serviceLogoImageView = null;
        target.serviceNameTextView = null;
        target.shTime = null;
        target.theDoorTimeTextView = null;
        target.moneyTextView = null;
        target.noteTextView = null;
        target.shopLogoImageView = null;
        target.shopPhoneTextView = null;
        target.serviceAddressTextView = null;
        target.orderSerialNumberTextView = null;
        target.createTimeTextView = null;
        target.contactCustomerServiceTextView = null;
        target.cancelOrder = null;
        target.orderTextView = null;
        target.serviceType = null;
        target.shopName = null;
        target.makeAPhoneCallTextView = null;
        target.additionalPaymentTextView = null;
        target.moneyTextView1 = null;
        target.moneyView = null;
        target.itemNumberTextView = null;
        target.orderTypeTextView = null;
        target.yuan = null;
        target.horizontalLineTextView = null;
        target.nestedScrollView = null;
        target.tsnr = null;
        target.recyclerView = null;

        // Listeners are removed from the kept views so the views no longer hold listeners that
        // point back to the activity.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewOrderText.setOnClickListener(null);
        viewOrderText = null;
        viewMakeAPhoneCall.setOnClickListener(null);
        viewMakeAPhoneCall = null;
        viewAdditionalPayment.setOnClickListener(null);
        viewAdditionalPayment = null;
    }
}

/*
 * View binder for the message fragment. The constructor finds each required view in the inflated
 * source, stores it on the fragment, and attaches debounced click listeners that call
 * onViewClicked; unbind undoes this. The two clickable views are kept so their listeners can be
 * detached, and a null target marks bindings already cleared.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.jalremex.bsbb.R;

public class Fragment_Message_ViewBinding implements Unbinder {
  private Fragment_Message target;

  private View systemMsgView;

  private View customerServiceView;

  public Fragment_Message_ViewBinding(final Fragment_Message target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cl_system_msg, "field 'cl_system_msg' and method 'onViewClicked'");
    target.cl_system_msg = Utils.castView(view, R.id.cl_system_msg, "field 'cl_system_msg'", ConstraintLayout.class);
    systemMsgView = view;
    view.setOnClickListener(new SystemMsgClickListener(this, target));
    target.tv_system_msg = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'tv_system_msg'", TextView.class);
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
    target.iv_red_warn = Utils.findRequiredViewAsType(source, R.id.iv_red_warn, "field 'iv_red_warn'", ImageView.class);
    target.lv_conversion = Utils.findRequiredViewAsType(source, R.id.lv_conversion, "field 'lv_conversion'", ConversationListLayout.class);
    // The customer-service row only needs a click listener; it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.cl_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new CustomerServiceClickListener(this, target));
  }

  @Override
  public void unbind() {
    Fragment_Message target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_system_msg = null;
    target.tv_system_msg = null;
    target.tv_msg_content = null;
    target.iv_red_warn = null;
    target.lv_conversion = null;

    // Detaching the listeners drops their references to the fragment.
    systemMsgView.setOnClickListener(null);
    systemMsgView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}

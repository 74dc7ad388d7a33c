/*
 * Binds Fragment_Me's fields to its layout views and gives each of the four clickable views its
 * own click listener, built with this binding and the fragment; lvMeAction is bound but gets no
 * listener here. The clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind may be called only once: it nulls the fragment's fields, then removes
 * the listeners so the views no longer refer to the fragment.
 */
package com.jalremex.bsbb.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.R;

public class Fragment_Me_ViewBinding implements Unbinder {
  private Fragment_Me target;

  private View logoView;
  private View settingView;
  private View nameView;
  private View idView;

  public Fragment_Me_ViewBinding(final Fragment_Me target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped so that the same reference can receive the listener; castView
    // then throws if it is not the expected type.
    view = Utils.findRequiredView(source, R.id.logoImageView, "field 'logoImageView' and method 'onViewClicked'");
    target.logoImageView = Utils.castView(view, R.id.logoImageView, "field 'logoImageView'", QMUIRadiusImageView.class);
    logoView = view;
    view.setOnClickListener(new MeAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new MeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_name_textView, "field 'userNameTextView' and method 'onViewClicked'");
    target.userNameTextView = Utils.castView(view, R.id.user_name_textView, "field 'userNameTextView'", TextView.class);
    nameView = view;
    view.setOnClickListener(new MeNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.userId, "field 'userId' and method 'onViewClicked'");
    target.userId = Utils.castView(view, R.id.userId, "field 'userId'", TextView.class);
    idView = view;
    view.setOnClickListener(new MeIdClickListener(this, target));
    target.lvMeAction = Utils.findRequiredViewAsType(source, R.id.lv_meAction, "field 'lvMeAction'", ListView.class);
  }

  @Override
  public void unbind() {
    Fragment_Me target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.tvSetting = null;
    target.userNameTextView = null;
    target.userId = null;
    target.lvMeAction = null;

    // The listeners hold the fragment, so they are removed as well as the view fields.
    logoView.setOnClickListener(null);
    logoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    idView.setOnClickListener(null);
    idView = null;
  }
}

/*
 * Passes the userSig from a successful HTTP response to the fragment's loginTim; a failure does
 * nothing, so no login is attempted.
 */
package com.jalremex.bsbb.ui.fragment;

import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class UserSigCallback implements HttpCallback<UserImBean> {
  final Fragment_Message fragment;

  UserSigCallback(Fragment_Message fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(UserImBean bean) {
    fragment.loginTim(bean.userSig);
  }

  @Override
  public void onFailure(String errorMessage) {

  }
}

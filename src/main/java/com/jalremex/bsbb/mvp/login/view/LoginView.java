/*
 * Results the login presenter reports back to its screen. There is one success method and one
 * failure method for each of the two login requests.
 */
package com.jalremex.bsbb.mvp.login.view;

import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.UserImBean;

public interface LoginView  {
    void onBindWxSuccess(BindWxBean wxBean);
    void onUserImSuccess(UserImBean userImBean);
    void onBindWxFailure(String errorMsg);
    void onUserImFailure(String errorMsg);
}

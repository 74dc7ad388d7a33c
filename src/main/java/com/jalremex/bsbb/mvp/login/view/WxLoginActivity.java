/*
 * Screen with layout wxapi_layout that acts as the LoginView. initData creates a LoginPresenter,
 * passing this activity for both arguments, and onClick hands the two login requests to that
 * presenter.
 */
package com.jalremex.bsbb.mvp.login.view;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.login.presenter.LoginPresenter;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.UserImBean;

public class WxLoginActivity extends BaseActivity implements LoginView {
    LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.wxapi_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // onClick depends on this having run, because the presenter is null until then.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Id 0 starts the WeChat bind and id 1 starts the IM fetch; every other id does nothing.
        // The literal strings "wxCode" and "userId" are passed exactly as written.
        if (id == 0) {
            presenter.bindWx("wxCode");
        } else if (id == 1) {
            presenter.fetchUserIm("userId");
        }

    }


    @Override
    public void onBindWxSuccess(BindWxBean result) {

    }

    @Override
    public void onUserImSuccess(UserImBean userImBean) {

    }

    @Override
    public void onBindWxFailure(String message) {

    }

    @Override
    public void onUserImFailure(String message) {

    }

}

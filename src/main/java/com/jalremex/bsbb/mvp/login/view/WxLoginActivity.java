package com.jalremex.bsbb.mvp.login.view;

import android.view.View;

import com.jalremex.bsbb.presenter.login.wx.LoginPresenter;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.UserImBean;

public class WxLoginActivity extends BaseActivity implements LoginView {
    LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The presenter exists only after initData, and onClick relies on it being set by then.
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void onClick(View view) {
        // View id 0 starts the bind request and id 1 the IM lookup; any other id does nothing.
        int id = view.getId();
        if (id == 0) {
            presenter.requestBindWx("wxCode");
        } else if (id == 1) {
            presenter.requestUserIm("userId");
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

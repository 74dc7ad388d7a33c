/*
 * After a successful SMS code request, disables the send-code button. If the page still has its
 * timer, it also greys the button out, shows a toast and starts the countdown. A failure changes
 * nothing.
 */
package com.jalremex.bsbb.ui.login;

import android.graphics.Color;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.SmsBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.AppToast;

class SmsCallback implements HttpCallback<SmsBean> {
    final LoginInUI loginUi;

    SmsCallback(LoginInUI ui) {
        loginUi = ui;
    }

    @Override
    public void onSuccess(SmsBean body) {
        loginUi.tvSendCode.setEnabled(false);
        // countDownTimer is null after onDestroy, so a reply that arrives after the page closed
        // only disables the button.
        if (loginUi.countDownTimer != null) {
            loginUi.tvSendCode.setBackgroundResource(R.drawable.shape_input_ok);
            loginUi.tvSendCode.setTextColor(Color.parseColor("#333333"));
            AppToast.showToast("验证码已发送", false);
            loginUi.countDownTimer.start();
        }
    }

    @Override
    public void onFailure(String msg) {}
}

/*
 * Drives the resend countdown on the phone login screen. Each tick rewrites the button label with
 * the whole seconds left, and finishing re-enables the button and restyles it.
 */
package com.jalremex.bsbb.ui.login;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.jalremex.bsbb.R;

class CodeCountDownTimer extends CountDownTimer {
    final LoginInUI loginUi;

    CodeCountDownTimer(LoginInUI ui, long totalTime, long period) {
        super(totalTime, period);
        loginUi = ui;
    }

    @Override
    public void onFinish() {
        // Both callbacks skip their work once the activity is finishing, so a page that is closing
        // is not touched.
        if (!loginUi.isFinishing()) {
            loginUi.tvSendCode.setEnabled(true);
            loginUi.tvSendCode.setText("重新发送");
            loginUi.tvSendCode.setBackgroundResource(R.drawable.shape_input_ok_2);
            loginUi.tvSendCode.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!loginUi.isFinishing()) {
            // Integer division truncates, so 45300 ms left shows 45s.
            loginUi.tvSendCode.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }
    }
}

/*
 * Sets the send-code button's state from the phone field's length as the user types. Exactly 11
 * characters enables it with white text, and any other length disables it with dark text.
 */
package com.jalremex.bsbb.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.jalremex.bsbb.R;

class PhoneTextWatcher implements TextWatcher {
    final LoginInUI loginUi;

    PhoneTextWatcher(LoginInUI ui) {
        loginUi = ui;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing the 11th digit enables the button, and a 12th digit or a deletion
        // disables it again.
        if (s.toString().length() > 0 && s.toString().length() == 11) {
            loginUi.tvSendCode.setBackgroundResource(R.drawable.shape_input_ok_2);
            loginUi.tvSendCode.setTextColor(Color.parseColor("#ffffff"));
            loginUi.tvSendCode.setEnabled(true);
        } else {
            loginUi.tvSendCode.setBackgroundResource(R.drawable.shape_input_ok);
            loginUi.tvSendCode.setEnabled(false);
            loginUi.tvSendCode.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

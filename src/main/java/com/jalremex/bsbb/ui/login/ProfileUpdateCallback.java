package com.jalremex.bsbb.ui.login;

import com.tencent.imsdk.TIMCallBack;

import shared.logging.output.core.LogPrinter;

/**
 * Only logs the outcome of the profile update. Nothing is retried, and the login flow does not
 * wait for it.
 */
class ProfileUpdateCallback implements TIMCallBack {
    final WxLoginUI wxLoginUi;

    ProfileUpdateCallback(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void onError(int i, String s) {
        LogPrinter.print("modifySelfProfile failed: "
                + i + " desc" + s);
    }

    @Override
    public void onSuccess() {
        LogPrinter.print("modifySelfProfile success");
    }
}

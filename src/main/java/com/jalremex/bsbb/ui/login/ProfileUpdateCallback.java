/*
 * Result handler for the IM self-profile update made by WxLoginUI.updateImProfile. Both outcomes
 * only go to the debug log, with the error code and description on failure.
 */
package com.jalremex.bsbb.ui.login;

import com.tencent.imsdk.TIMCallBack;

import com.jalremex.bsbb.util.Logger;

class ProfileUpdateCallback implements TIMCallBack {
    final WxLoginUI wxLoginUi;

    ProfileUpdateCallback(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void onError(int i, String s) {
        Logger.getInstance().debug("modifySelfProfile failed: "
                + i + " desc" + s);
    }

    @Override
    public void onSuccess() {
        Logger.getInstance().debug("modifySelfProfile success");
    }
}

/*
 * Push-token request callback that only logs the result code; the held SplashUI is not used.
 */
package com.jalremex.bsbb.ui.common;

import com.jalremex.bsbb.util.Logger;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

class PushTokenHandler implements GetTokenHandler {
    final SplashUI splashUI;

    PushTokenHandler(SplashUI splashUI) {
        this.splashUI = splashUI;
    }

    @Override
    public void onResult(int ret) {
        Logger.getInstance().debug("-----" + ret);
    }
}

/*
 * HMS connect callback that only logs the result code it receives; the held SplashUI is not used.
 */
package com.jalremex.bsbb.ui.common;

import com.jalremex.bsbb.util.Logger;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;

class HmsConnectHandler implements ConnectHandler {
    final SplashUI splashUI;

    HmsConnectHandler(SplashUI splashUI) {
        this.splashUI = splashUI;
    }

    @Override
    public void onConnect(int rst) {
        Logger.getInstance().debug("huawei push HMS connect end:" + rst);
    }
}

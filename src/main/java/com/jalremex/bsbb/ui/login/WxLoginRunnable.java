/*
 * Deferred task that onMessageEvent posts; it runs fetchWxToken with the stored auth code.
 */
package com.jalremex.bsbb.ui.login;

class WxLoginRunnable implements Runnable {
    final WxLoginUI wxLoginUi;

    WxLoginRunnable(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void run() {
        wxLoginUi.fetchWxToken();
    }
}

/*
 * One-shot splash delay: the tick callback does nothing, and only when the full countdown has run
 * does onFinish ask SplashUI to fetch the startup config.
 */
package com.jalremex.bsbb.ui.common;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashUI splashUI;

    SplashCountDownTimer(SplashUI splashUI, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splashUI = splashUI;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // SplashUI.onDestroy cancels the timer, so this cannot fire after the splash is destroyed.
        splashUI.requestConfig();
    }
}

package com.jalremex.bsbb.ui.common;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashUI splashUI;

    SplashCountDownTimer(SplashUI splashUI2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        splashUI = splashUI2;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        splashUI.requestConfig();
    }
}

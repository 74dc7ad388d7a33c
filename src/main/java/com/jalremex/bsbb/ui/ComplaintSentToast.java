package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.util.ToastUtils2;

class ComplaintSentToast implements Runnable {
    final ComplaintSubmitListener owner;

    ComplaintSentToast(ComplaintSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils2.showToast("投诉发送成功", false);
    }
}

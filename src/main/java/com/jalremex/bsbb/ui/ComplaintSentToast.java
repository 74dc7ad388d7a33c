/*
 * Runnable that ComplaintSubmitListener posts with a delay; when it runs it shows the
 * complaint-sent toast.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.util.AppToast;

class ComplaintSentToast implements Runnable {
    final ComplaintSubmitListener owner;

    ComplaintSentToast(ComplaintSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppToast.showToast("投诉发送成功", false);
    }
}

package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

/**
 * Only onConfirm does work: it finishes CancelOrderActivity. onCancel leaves the screen open.
 */
class CancelOrderDismissListener implements com.hjq.dialog.DialogCallback {

    final CancelOrderActivity activity;

    CancelOrderDismissListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    @Override
    public void onConfirm(Dialog dialog) {
        activity.finish();
    }
}

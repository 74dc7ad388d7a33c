package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

/**
 * Only onConfirm does work: it sends a refund request for the current order.
 */
class CancelOrderConfirmListener implements com.hjq.dialog.DialogCallback {

    final CancelOrderActivity activity;

    CancelOrderConfirmListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    /**
     * The order id comes from the "orderId" intent extra, which is null if absent. The reason is
     * the last checked radio text.
     */
    @Override
    public void onConfirm(Dialog dialog) {
        activity.presenter.applyRefund(activity.getIntent().getStringExtra("orderId"), activity.cancelReason, activity.whyEditext.getText().toString());
    }
}

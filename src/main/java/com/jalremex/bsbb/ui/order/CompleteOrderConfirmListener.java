package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

/**
 * Only onConfirm does work. It asks the presenter to confirm the order in activity.orderId.
 */
class CompleteOrderConfirmListener implements com.hjq.dialog.DialogCallback {

    final TheOrderDetailsActivity activity;

    CompleteOrderConfirmListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    @Override
    public void onConfirm(Dialog dialog) {
        activity.presenter.confirmOrder(activity.orderId);
    }
}

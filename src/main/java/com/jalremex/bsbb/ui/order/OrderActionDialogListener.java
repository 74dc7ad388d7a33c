package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

import com.jalremex.bsbb.request.OrderPresenter;

/**
 * Only onConfirm does work. It asks the presenter to confirm the order in activity.orderId.
 */
class OrderActionDialogListener implements com.hjq.dialog.DialogCallback {

    final TheOrderDetailsActivity activity;

    OrderActionDialogListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    @Override
    public void onConfirm(Dialog dialog) {
        ((OrderPresenter) activity.presenter).confirmOrder(activity.orderId);
    }
}

package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

import util.text.number.format.NumberUtils;

/**
 * Confirms an extra payment of the amount entered in the amount dialog.
 */
class PayMoreConfirmListener implements com.hjq.dialog.DialogCallback {

    final TheOrderDetailsActivity activity;
    final String amount;

    PayMoreConfirmListener(TheOrderDetailsActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    /**
     * amount is parsed by NumberUtils only when onConfirm runs, then passed to payOrder with the
     * order id.
     */
    @Override
    public void onConfirm(Dialog dialog) {
        activity.presenter.payOrder(activity.orderId, NumberUtils.parse(amount));
    }
}

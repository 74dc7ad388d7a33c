package com.jalremex.bsbb.ui.order;

import android.app.Dialog;

import com.jalremex.bsbb.request.OrderPresenter;

import util.text.number.format.NumberUtils;

/**
 * Carries one string, stored at construction, alongside the activity.
 */
class OrderActionWithArgDialogListener implements com.hjq.dialog.DialogCallback {

    final TheOrderDetailsActivity activity;
    final String phoneNumber;

    OrderActionWithArgDialogListener(TheOrderDetailsActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCancel(Dialog dialog) {

    }

    /**
     * phoneNumber is parsed by NumberUtils only when onConfirm runs, then passed to payOrder with the
     * order id.
     */
    @Override
    public void onConfirm(Dialog dialog) {
        ((OrderPresenter) activity.presenter).payOrder(activity.orderId, NumberUtils.parse(phoneNumber));
    }
}

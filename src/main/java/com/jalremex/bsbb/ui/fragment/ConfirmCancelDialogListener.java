/*
 * Dialog callback that, on confirm, asks the order list's presenter to delete the order captured
 * at construction; cancel does nothing.
 */
package com.jalremex.bsbb.ui.fragment;

import android.app.Dialog;

import com.jalremex.bsbb.model.bean.OrderListBean;

class ConfirmCancelDialogListener implements com.hjq.dialog.DialogCallback {
    ConfirmCancelDialogListener(OrderItemClickListener orderItemClickListener, OrderListBean orderListBean) {
        owner = orderItemClickListener;
        this.bean = orderListBean;
    }

    private final OrderItemClickListener owner;

    private final OrderListBean bean;

    @Override
    public void onCancel(Dialog dialog) {

    }

    @Override
    public void onConfirm(Dialog dialog) {
        // The presenter is reached through the click listener's list field.
        owner.list.presenter.deleteOrder(bean.getId());
    }
}

/*
 * Offers a phone call to the shop on the order details screen. Confirming asks for storage, call
 * and network permissions in one request and passes the combined grant to
 * OrderCallPermissionConsumer, which dials. Cancelling does nothing.
 */
package com.jalremex.bsbb.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;

import com.luck.picture.lib.permissions.RxPermissions;

/**
 * Only onConfirm does work. It requests permissions, then hands the result to OrderCallPermissionConsumer.
 */
class CallPhoneDialogListener implements com.hjq.dialog.DialogCallback {

    /**
     * Shared with OrderCallPermissionConsumer, which reads its shop phone view and calls back into
     * it.
     */
    final TheOrderDetailsActivity activity;

    CallPhoneDialogListener(TheOrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The Disposable from subscribe is dropped, so the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onConfirm(Dialog dialog) {
        new RxPermissions(activity.getActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,  // 电话
                        Manifest.permission.INTERNET
                ).subscribe(new OrderCallPermissionConsumer(this));
    }

    @Override
    public void onCancel(Dialog dialog) {

    }
}

/*
 * Reacts to the call confirmation dialog. On confirm it requests the storage, phone-call and
 * internet permissions through RxPermissions and passes the result to StoreCallPermissionConsumer;
 * cancelling does nothing.
 */
package com.jalremex.bsbb.ui.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;

import com.hjq.dialog.DialogCallback;
import com.luck.picture.lib.permissions.RxPermissions;

class PhoneDialogListener implements DialogCallback {
    final CallButtonListener callButtonListener;

    PhoneDialogListener(CallButtonListener callButtonListener) {
        this.callButtonListener = callButtonListener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm(Dialog dialog) {
        RxPermissions rxPermissions = new RxPermissions(callButtonListener.activity.getBaseActivity());
        // The request emits a single Boolean that is true only when every listed permission is
        // granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET)
                .subscribe(new StoreCallPermissionConsumer(this));
    }

    @Override
    public void onCancel(Dialog dialog) {

    }
}

/*
 * Answers the contact dialog for the service details screen. Chat goes to the presenter with the
 * seller and service ids, and call asks for permissions before anything is dialed.
 */
package com.app.ui.service;

import android.Manifest;
import android.app.Dialog;

import com.hjq.dialog.MessageDialogListener;
import com.luck.picture.lib.permissions.RxPermissions;

class CallPermissionDialogListener implements MessageDialogListener {
    final TheUserServiceDetailsActivity outer;

    CallPermissionDialogListener(TheUserServiceDetailsActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onChat(Dialog dialog, String stage, String goodNum, String badNum) {
        // The chat needs the seller from the shop info, so nothing starts before it has loaded.
        if (this.outer.shopInfo != null) {
            this.outer.presenter.startChat(this.outer.shopInfo.getUserId(), this.outer.serviceId);
        }
    }

    @Override
    public void onCall(Dialog dialog) {
        // RxPermissions emits a single true only when all three permissions are granted, and
        // CallPermissionResultHandler decides from that value whether to dial.
        new RxPermissions(this.outer.getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET).subscribe(new CallPermissionResultHandler(this));
    }
}

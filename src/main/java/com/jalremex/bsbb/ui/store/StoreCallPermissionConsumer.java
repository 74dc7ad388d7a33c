/*
 * Last step of the call flow: it receives the permission result and either dials or shows a toast.
 * It reaches the activity through the chain phoneDialogListener, callButtonListener, activity.
 */
package com.jalremex.bsbb.ui.store;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

class StoreCallPermissionConsumer implements Consumer<Boolean> {
    final PhoneDialogListener phoneDialogListener;

    StoreCallPermissionConsumer(PhoneDialogListener phoneDialogListener) {
        this.phoneDialogListener = phoneDialogListener;
    }

    @Override
    public void accept(Boolean aBoolean) {
        // If granted and a store is loaded, the store's userId and phone go to
        // presenter.reportPhoneClick. Then the dialer opens and the page reloads.
        if (aBoolean) {
            if (phoneDialogListener.callButtonListener.activity.storeBean != null) {
                phoneDialogListener.callButtonListener.activity.presenter.reportPhoneClick(phoneDialogListener.callButtonListener.activity.storeBean.getUserId(),phoneDialogListener.callButtonListener.activity.storeBean.getPhone(),null);
            }

            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number comes from phoneText's current text, not from storeBean, so dialing
            // proceeds even when no bean is loaded; ACTION_DIAL opens the dialer without placing
            // the call.
            Uri data = Uri.parse("tel:" + phoneDialogListener.callButtonListener.activity.phoneText.getText());
            intent.setData(data);
            phoneDialogListener.callButtonListener.activity.startActivity(intent);
            // Reloading refetches the store page with the same intent extras.
            phoneDialogListener.callButtonListener.activity.initData();
        } else {
            // Any denied permission leads here, because the result is true only when all of them
            // are granted.
            phoneDialogListener.callButtonListener.activity.showToast("未授权权限，部分功能不能使用");
        }
    }
}

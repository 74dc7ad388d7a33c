/*
 * Dialog button handler that closes the WeChat login page. WxLoginUI attaches it to the negative
 * button of the permission dialog.
 */
package com.jalremex.bsbb.ui.login;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final WxLoginUI wxLoginUi;

    DismissDialogClickListener(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        wxLoginUi.closePage();
    }
}

/*
 * Dialog button handler that simply cancels the dialog it belongs to; the held SettingUI is not
 * used.
 */
package com.jalremex.bsbb.ui.common;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SettingUI settingUI;

    CancelClickListener(SettingUI settingUI) {
        this.settingUI = settingUI;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

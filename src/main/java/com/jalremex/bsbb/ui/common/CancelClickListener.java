package com.jalremex.bsbb.ui.common;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SettingUI settingUI;

    CancelClickListener(SettingUI settingUI2) {
        settingUI = settingUI2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

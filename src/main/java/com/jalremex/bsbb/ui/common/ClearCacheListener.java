package com.jalremex.bsbb.ui.common;

import android.content.DialogInterface;

class ClearCacheListener implements DialogInterface.OnClickListener {
    final SettingUI settingUI;

    ClearCacheListener(SettingUI settingUI2) {
        settingUI = settingUI2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingUI.clearCache();
    }
}

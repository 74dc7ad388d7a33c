/*
 * Positive-button handler for the clear-cache confirmation that hands the work to
 * SettingUI.clearCache.
 */
package com.jalremex.bsbb.ui.common;

import android.content.DialogInterface;

class ClearCacheListener implements DialogInterface.OnClickListener {
    final SettingUI settingUI;

    ClearCacheListener(SettingUI settingUI) {
        this.settingUI = settingUI;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingUI.clearCache();
    }
}

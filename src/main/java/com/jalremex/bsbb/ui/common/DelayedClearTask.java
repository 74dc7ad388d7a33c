/*
 * Runnable posted by SettingUI.clearCache that, once the delay ends, shows the recalculated cache
 * size and closes the loading dialog.
 */
package com.jalremex.bsbb.ui.common;

import com.jalremex.bsbb.util.ImageCacheUtil;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

class DelayedClearTask implements Runnable {
    final SettingUI settingUI;

    DelayedClearTask(SettingUI settingUI) {
        this.settingUI = settingUI;
    }

    @Override
    public void run() {
        // Runs after the deletions in clearCache, so the size shown reflects the cleared state.
        settingUI.cacheSizeText.setText(ImageCacheUtil.getCacheSize());
        LoadingDialogUtil.dismissLoading();
    }
}

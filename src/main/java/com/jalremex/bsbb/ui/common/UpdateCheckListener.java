package com.jalremex.bsbb.ui.common;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.util.StringUtils;

/**
 * Update-dialog listener from ConfigCallback. When the user cancels the update, it continues
 * startup exactly like the no-update path in ConfigCallback.onSuccess: GuideUI if the cached
 * "guide" flag is empty, otherwise MainActivity, then the splash finishes. The two branches must
 * be kept in step when either one changes.
 */
class UpdateCheckListener implements IUpdateDialogFragmentListener {
    /**
     * The splash activity is reached through this callback's shared splashUI field.
     */
    final ConfigCallback callback;

    UpdateCheckListener(ConfigCallback configCallback) {
        callback = configCallback;
    }

    @Override
    public void onUpdateNotifyDialogCancel(UpdateAppBean result) {
        if (StringUtils.isEmptyString(CacheManager.getInstance(callback.splashUI).get("guide"))) {
            callback.splashUI.navigateTo(GuideUI.class);
        } else {
            callback.splashUI.navigateTo(MainActivity.class);
        }
        if (!callback.splashUI.isFinishing()) {
            callback.splashUI.finish();
        }
    }
}

/*
 * Handles the app's page-init configuration response on the splash screen. On success it stores a
 * non-empty serviceId under "serveId" in CacheManager, then compares the server's buyer-app
 * version with the installed one. If the server version is newer, it shows an update dialog and
 * stops, leaving navigation to UpdateCheckListener when the dialog is cancelled. Otherwise it
 * opens GuideUI or MainActivity, depending on the cached "guide" flag, and finishes the splash. On
 * failure it opens WxLoginUI without finishing the splash.
 */
package com.jalremex.bsbb.ui.common;

import android.os.Bundle;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.ConfigBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.OkGoUpdateHttpUtil;
import com.jalremex.bsbb.util.StringUtils;

import util.text.number.format.NumberUtils;

class ConfigCallback implements HttpCallback<ConfigBean> {
    /**
     * Shared with UpdateCheckListener, which reaches the splash activity through this field.
     */
    final SplashUI splashUI;

    ConfigCallback(SplashUI splashUI) {
        this.splashUI = splashUI;
    }

    @Override
    public void onSuccess(ConfigBean config) {
        if (!StringUtils.isEmptyString(config.serviceId)) {
            CacheManager.getInstance(splashUI).put("serveId", config.serviceId);
        }
        // Dots are stripped so both versions compare as digit strings, e.g. "2.1.0" becomes "210"
        // against "2.0.9" becoming "209", and the update branch runs when NumberUtils.isGreater
        // reports the server value greater.
        if (NumberUtils.isGreater(config.androidBuyerVersion.replace(".", "").trim(), splashUI.getVersionName().replace(".", "").trim())) {
            UpdateAppBean updateAppBean = new UpdateAppBean();
            updateAppBean.setUpdateDefDialogTitle("\u767e\u4e8b\u5e2e\u5e2e\u7528\u6237\u7248v" + config.androidBuyerVersion);
            updateAppBean.setNewVersion(config.androidBuyerVersion);
            updateAppBean.setApkFileUrl("https://static.downloads.example/version/androidBuyerVersion" + config.androidBuyerVersion + ".apk");
            // The APK is downloaded into the path chosen by SplashUI.getCachePath.
            updateAppBean.setTargetPath(splashUI.getCachePath());
            updateAppBean.setUpdateLog(config.androidBuyUpdateLog);
            updateAppBean.setTargetSize(config.androidBuyApkSize);
            // Passes on the server's force-update setting, which the update dialog uses to decide
            // whether it can be dismissed.
            updateAppBean.setConstraint(config.androidBuyForceUpdating);
            updateAppBean.setHttpManager(new OkGoUpdateHttpUtil());
            Bundle bundle = new Bundle();
            bundle.putSerializable("update_dialog_values", updateAppBean);
            
            UpdateDialogFragment updateDialog = UpdateDialogFragment.newInstance(bundle);
            updateDialog.setUpdateDialogFragmentListener(new UpdateCheckListener(this));
            updateDialog.show(splashUI.getSupportFragmentManager(), "dialog");
            // Returning here skips the navigation below; the splash stays open until the dialog's
            // listener moves on.
            return;
        }
        // An empty "guide" value means the guide has not been completed, since GuideUI stores it
        // only when its enter button is pressed.
        if (StringUtils.isEmptyString(CacheManager.getInstance(splashUI).get("guide"))) {
            splashUI.navigateTo(GuideUI.class);
        } else {
            splashUI.navigateTo(MainActivity.class);
        }
        // The check avoids calling finish on an activity that is already finishing.
        if (!splashUI.isFinishing()) {
            splashUI.finish();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        splashUI.navigateTo(WxLoginUI.class);
    }
}

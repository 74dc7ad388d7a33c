/*
 * Wraps an AlertDialog that explains a denied permission and sends the user to this app's page in
 * the system settings. The builder collects the rationale and the button texts. build creates the
 * dialog, and show can then be called on the result. The dialog is not cancelable, so back or an
 * outside touch does not close it; a button must be used.
 */
package com.jalremex.bsbb.component.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 权限被拒绝后引导到应用设置页的对话框
 */
public class PermissionDialog {
    private final AlertDialog dialog;

    private PermissionDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class PermissionDialogBuilder {
        private final Activity activity;
        private final String rationale;
        /**
         * Default label for the settings button; setPositiveButton replaces it.
         */
        private String positiveText = "设置";
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public PermissionDialogBuilder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public PermissionDialogBuilder setPositiveButton(String text) {
            positiveText = text;
            return this;
        }

        public PermissionDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * The positive button opens this app's page in the system settings.
         */
        public PermissionDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, (d, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))));
            // Without a negative text, the dialog has only the settings button.
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            return new PermissionDialog(builder.create());
        }
    }
}

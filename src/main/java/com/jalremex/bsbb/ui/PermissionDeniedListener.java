/*
 * Negative-button handler of the call-phone permission dialog; it closes the WebViewActivity page
 * by calling finishPage.
 */
package com.jalremex.bsbb.ui;

import android.content.DialogInterface;

class PermissionDeniedListener implements DialogInterface.OnClickListener {
    final WebViewActivity activity;

    PermissionDeniedListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishPage();
    }
}

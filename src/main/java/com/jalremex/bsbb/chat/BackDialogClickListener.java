/*
 * Negative-button handler for the permission dialog built in ChatActivity.onPermissionsDenied; any
 * click sends the activity back through goBack.
 */
package com.jalremex.bsbb.chat;

import android.content.DialogInterface;

class BackDialogClickListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    BackDialogClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goBack();

    }
}

/*
 * Shows a titled list dialog with two contact choices and a cancel button, and reports the chosen
 * row to a MessageDialogListener along with the dialog.
 */
package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 联系商家：在线聊天或拨打电话
 */
public class MessageDialog {
    private final Activity activity;
    private MessageDialogListener listener;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setListener(MessageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // One-element array lets the item lambda reach the dialog that show assigns afterwards.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle("联系商家")
                .setItems(new String[]{"在线聊天", "拨打电话"}, (d, which) -> {
                    // Without a listener a row click just closes the dialog.
                    if (listener == null) return;
                    // Row 0 always passes null for stage, goodNum and badNum, so an onChat
                    // implementation must cope with those nulls; other rows call onCall.
                    if (which == 0) listener.onChat(dialog[0], null, null, null);
                    else listener.onCall(dialog[0]);
                })
                .setNegativeButton("取消", null)
                .show();
        return dialog[0];
    }
}

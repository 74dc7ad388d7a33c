package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 联系商家：在线聊天或拨打电话
 */
public class MessageDialog {
    private final Activity activity;
    private a_2 listener;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setListener(a_2 listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle("联系商家")
                .setItems(new String[]{"在线聊天", "拨打电话"}, (d, which) -> {
                    if (listener == null) return;
                    if (which == 0) listener.a(dialog[0], null, null, null);
                    else listener.a(dialog[0]);
                })
                .setNegativeButton("取消", null)
                .show();
        return dialog[0];
    }
}

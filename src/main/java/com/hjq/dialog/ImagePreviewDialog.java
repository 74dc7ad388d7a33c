/*
 * Shows a titled list dialog with two share choices and a cancel button. The item handler passes
 * the dialog to the OnShareListener, picking the method by the chosen row.
 */
package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 分享服务：分享给微信好友（小程序）或分享到朋友圈（截图）
 */
public class ImagePreviewDialog {
    private final Activity activity;
    private OnShareListener listener;

    public ImagePreviewDialog(Activity activity) {
        this.activity = activity;
    }

    public ImagePreviewDialog setShareListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // Holder array lets the item lambda refer to the dialog returned by show, which is
        // assigned only after the lambda is created.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setItems(new String[]{"分享给微信好友", "分享到朋友圈"}, (d, which) -> {
                    // With no listener the click just closes the list dialog, which AlertDialog
                    // does after an item click.
                    if (listener == null) return;
                    // Row 0 goes to onPrepareShare; any other index goes to onCaptureShare.
                    if (which == 0) listener.onPrepareShare(dialog[0]);
                    else listener.onCaptureShare(dialog[0]);
                })
                .setNegativeButton("取消", null)
                .show();
        return dialog[0];
    }
}

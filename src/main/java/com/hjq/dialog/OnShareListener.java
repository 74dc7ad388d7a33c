/*
 * Callbacks from ImagePreviewDialog: row 0 calls onPrepareShare, any other row onCaptureShare.
 */
package com.hjq.dialog;

import android.app.Dialog;

/**
 * 分享对话框的监听：onPrepareShare 为分享小程序，onCaptureShare 为截图分享到朋友圈
 */
public interface OnShareListener {

    void onPrepareShare(Dialog dialog);

    void onCaptureShare(Dialog dialog);
}

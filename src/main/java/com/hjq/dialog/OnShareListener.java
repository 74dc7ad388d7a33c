package com.hjq.dialog;

import android.app.Dialog;

/**
 * 分享对话框的监听，与 j 相同：a 为分享小程序，b 为截图分享到朋友圈
 */
public interface OnShareListener extends j {

    void onPrepareShare(Dialog dialog);

    void onCaptureShare(Dialog dialog);

    @Override
    default void a(Dialog dialog) {
        onPrepareShare(dialog);
    }

    @Override
    default void b(Dialog dialog) {
        onCaptureShare(dialog);
    }
}

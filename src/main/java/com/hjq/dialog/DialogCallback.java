package com.hjq.dialog;

import android.app.Dialog;

/**
 * 确认对话框的监听，与 j 相同：b 为确定，a 为取消
 */
public interface DialogCallback extends j {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);

    @Override
    default void a(Dialog dialog) {
        onCancel(dialog);
    }

    @Override
    default void b(Dialog dialog) {
        onConfirm(dialog);
    }
}

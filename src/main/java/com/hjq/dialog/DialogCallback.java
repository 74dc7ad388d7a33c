/*
 * Receives the dialog shown by ConfirmDialogBuilder when its positive or negative button is
 * clicked.
 */
package com.hjq.dialog;

import android.app.Dialog;

/**
 * 确认对话框的监听：onConfirm 为确定，onCancel 为取消
 */
public interface DialogCallback {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}

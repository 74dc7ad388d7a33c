/*
 * Callbacks from InputDialogBuilder's buttons; onConfirm also carries the entered text.
 */
package com.hjq.dialog;

import android.app.Dialog;

/**
 * 输入对话框的监听
 */
public interface InputDialogListener {

    void onConfirm(Dialog dialog, String content);

    void onCancel(Dialog dialog);
}

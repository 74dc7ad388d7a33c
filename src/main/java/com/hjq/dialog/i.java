package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 消息对话框：c 内容，d 标题，b 确定文字，a(String) 取消文字（为空则没有取消按钮），
 * a(boolean) 能否点返回关闭，a(DialogCallback) 监听，h 显示
 */
public class i {
    private final Activity activity;
    private String message;
    private String title;
    private String confirm = "确定";
    private String cancel;
    private boolean cancelable = true;
    private DialogCallback listener;

    public i(Activity activity) {
        this.activity = activity;
    }

    public i c(String message) {
        this.message = message;
        return this;
    }

    public i d(String title) {
        this.title = title;
        return this;
    }

    public i b(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public i a(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public i a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public i a(DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    public Dialog h() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable);
        if (title != null) {
            builder.setTitle(title);
        }
        final AlertDialog[] shown = new AlertDialog[1];
        builder.setPositiveButton(confirm, (d, which) -> {
            if (listener != null) listener.onConfirm(shown[0]);
        });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (listener != null) listener.onCancel(shown[0]);
            });
        }
        shown[0] = builder.show();
        return shown[0];
    }
}

/*
 * Gathers the message, title, button labels, cancelability and a DialogCallback through chained
 * setters. show then builds an AppCompat AlertDialog from those values and displays it. Values set
 * after show have no effect on that dialog, except the listener, which the button handlers read
 * only when a button is clicked.
 */
package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 确认对话框：内容、标题、确定文字、取消文字（为空则没有取消按钮）、能否点返回关闭、监听
 */
public class ConfirmDialogBuilder {
    private final Activity activity;
    private String message;
    private String title;
    private String confirm = "确定";
    /**
     * Stays null unless setCancel is called, and a null value means show adds no negative button
     * at all.
     */
    private String cancel;
    private boolean cancelable = true;
    /**
     * Optional; each button handler checks it for null at click time, so a click with no listener
     * only closes the dialog.
     */
    private DialogCallback listener;

    public ConfirmDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialogBuilder setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public ConfirmDialogBuilder setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * With true, back or an outside touch closes the dialog, but neither onConfirm nor onCancel is
     * called in that case.
     */
    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialogBuilder setListener(DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable);
        // A null title is skipped rather than passed on, so the dialog then shows no title area.
        if (title != null) {
            builder.setTitle(title);
        }
        // One-element array so that the button lambdas, which must capture effectively final
        // locals, can reach the dialog assigned later from builder.show().
        final AlertDialog[] shown = new AlertDialog[1];
        builder.setPositiveButton(confirm, (d, which) -> {
            if (listener != null) listener.onConfirm(shown[0]);
        });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (listener != null) listener.onCancel(shown[0]);
            });
        }
        // The slot is filled before any click can happen, so the handlers never see it null.
        shown[0] = builder.show();
        return shown[0];
    }
}

/*
 * Shows an AlertDialog with one padded EditText and cancel and confirm buttons. On confirm the
 * current text is handed to the InputDialogListener together with the dialog, and cancel reports
 * only the dialog.
 */
package com.hjq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * 输入对话框：标题、输入框、取消和确定
 */
public class InputDialogBuilder {
    private final Activity activity;
    private InputDialogListener listener;

    public InputDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public InputDialogBuilder setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        final EditText input = new EditText(activity);
        // Gives the field a known id so code holding the dialog can look it up through
        // ViewIds.tv_dialog_input_message.
        input.setId(ViewIds.tv_dialog_input_message);
        LinearLayout content = new LinearLayout(activity);
        // Converts 16 dp to pixels and truncates: at density 2.0 this is 32 px, at 1.5 it is 24
        // px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, 0, padding, 0);
        content.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Holder array so the button lambdas can pass on the dialog that show returns after they
        // are built.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle("请输入")
                .setView(content)
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) listener.onCancel(dialog[0]);
                })
                .setPositiveButton("确定", (d, which) -> {
                    // Text is read when the button is clicked, so an empty field yields an empty
                    // string, not null.
                    if (listener != null) listener.onConfirm(dialog[0], input.getText().toString());
                })
                .show();
        return dialog[0];
    }
}

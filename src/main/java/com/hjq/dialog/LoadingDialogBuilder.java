/*
 * Builds, but does not show, a BaseDialog holding the progress_bar layout with the given hint
 * text. The caller shows it and must also dismiss it, because it cannot be cancelled by the user.
 */
package com.hjq.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseDialog;
import com.jalremex.bsbb.R;

/**
 * 加载中对话框
 */
public class LoadingDialogBuilder {
    private final FragmentActivity activity;
    private String message;

    public LoadingDialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseDialog create() {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View content = LayoutInflater.from(activity).inflate(R.layout.progress_bar, null);
        ((TextView) content.findViewById(R.id.progress_bar_hint)).setText(message);
        BaseDialog dialog = new BaseDialog(activity, R.style.dialog_common);
        // Back and outside touches cannot close it; only code that calls dismiss can.
        dialog.setCancelable(false);
        dialog.setContentView(content);
        return dialog;
    }
}

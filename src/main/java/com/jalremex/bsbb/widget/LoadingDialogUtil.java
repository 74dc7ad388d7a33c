/*
 * Shows one shared loading dialog at a time and dismisses it. If a dialog is already showing, both
 * show methods return it. Otherwise they inflate the progress layout, build a new dialog into the
 * static field, size it to 80 dp square and show it. dismissLoading cancels whatever the field
 * holds.
 */
package com.jalremex.bsbb.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.DensityUtil;

public class LoadingDialogUtil {
    /**
     * Shared by every call, and it keeps the last dialog created even after that dialog is
     * cancelled.
     */
    private static Dialog loadingDialog;

    public static Dialog showLoading(Activity context, String message, boolean cancelable) {
        // A call made while a dialog is showing returns that dialog unchanged, so its message and
        // cancelable arguments are ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return loadingDialog;
        }
        View loadingSpinner = LayoutInflater.from(context).inflate(R.layout.progress_bar, null);
        TextView loadingTextView = (TextView) loadingSpinner.findViewById(R.id.progress_bar_hint);
        loadingTextView.setText(message);
        loadingDialog = new Dialog(context, R.style.dialog_common);
        loadingDialog.setCancelable(cancelable);
        // Only the back key can cancel the dialog, and only when cancelable is true; touches
        // outside never do.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingSpinner, new LinearLayout.LayoutParams(
                DensityUtil.dpToPx(80.0F), DensityUtil.dpToPx(80.0F)));
        loadingDialog.show();
        return loadingDialog;
    }

    public static Dialog showLoadingWithoutText(Activity context, boolean cancelable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return loadingDialog;
        }
        View loadingSpinner = LayoutInflater.from(context).inflate(R.layout.progress_bar, null);
        TextView loadingTextView = (TextView) loadingSpinner.findViewById(R.id.progress_bar_hint);
        // Hides the hint so only the spinner shows.
        loadingTextView.setVisibility(View.GONE);
        loadingDialog = new Dialog(context, R.style.dialog_common);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingSpinner, new LinearLayout.LayoutParams(
                DensityUtil.dpToPx(80.0F), DensityUtil.dpToPx(80.0F)));
        loadingDialog.show();
        return loadingDialog;
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            // An IllegalArgumentException from cancel is dropped, so dismissLoading never passes
            // it to the caller.
            try {
                loadingDialog.cancel();
            } catch (IllegalArgumentException e) {
                // ignored
            }
        }
    }
}

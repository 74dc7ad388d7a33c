/*
 * Handles MessageDialog's confirm button by dismissing the dialog first, then calling onConfirm if
 * a callback is set; without one, the click only closes the dialog.
 */
package com.jalremex.bsbb.widget.datetime;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    ConfirmClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}

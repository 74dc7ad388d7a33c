/*
 * Handles MessageDialog's cancel button by dismissing the dialog first, then calling the
 * callback's cancel if one is set.
 */
package com.jalremex.bsbb.widget.datetime;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    CancelClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.cancel();
        }
    }
}

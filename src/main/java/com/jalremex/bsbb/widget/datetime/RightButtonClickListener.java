/*
 * Passes a tap on TwoButtonDialog's right button to its callback without closing the dialog; the
 * callback must be set before any tap.
 */
package com.jalremex.bsbb.widget.datetime;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {
    final TwoButtonDialog dialog;

    RightButtonClickListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.callback.onRightClick();
    }
}

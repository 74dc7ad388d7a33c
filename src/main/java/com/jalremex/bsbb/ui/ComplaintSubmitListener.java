/*
 * When the input dialog is submitted, it schedules ComplaintSentToast to run 500 ms later through
 * the H5UI back button's view, so the toast runs on the UI thread.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.widget.datetime.InputDialog;

class ComplaintSubmitListener implements InputDialog.SubmitCallback {
    final H5UI activity;

    ComplaintSubmitListener(H5UI activity) {
        this.activity = activity;
    }

    @Override
    public void clickListener(String s) {
        activity.backButton.postDelayed(new ComplaintSentToast(this), 500);
    }
}

/*
 * Handles the dialog shown after a five-star comment: confirming opens the app market through
 * WxHelper, cancelling skips that, and both paths close the evaluation screen.
 */
package com.jalremex.bsbb.ui.evaluation;

import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.datetime.MessageDialog;

class FinishDialogCallback implements MessageDialog.MessageCallback {
    final AddEvaluationActivity activity;

    FinishDialogCallback(AddEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WxHelper.openAppMarket(activity);
        activity.finish();
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}

/*
 * Answers the dialog shown when the feedback screen's back button is pressed: the left button only
 * closes the dialog, while the right one leaves the screen and then closes the dialog.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.widget.datetime.TwoButtonDialog;

class BackConfirmListener implements TwoButtonDialog.TwoButtonCallback {

    private final OpinionFeedbackUI activity;
    private final TwoButtonDialog dialog;

    BackConfirmListener(OpinionFeedbackUI opinionFeedbackUI, TwoButtonDialog twoButtonDialog) {
        activity = opinionFeedbackUI;
        dialog = twoButtonDialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.goBack();
        dialog.dismiss();
    }
}

/*
 * Answers the dialog shown when the hardware back key is pressed on the feedback screen. The left
 * button only closes the dialog. The right button hides the keyboard from the feedback field,
 * leaves the screen and then closes the dialog.
 */
package com.jalremex.bsbb.ui.user;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.jalremex.bsbb.widget.datetime.TwoButtonDialog;

class KeyBackConfirmListener implements TwoButtonDialog.TwoButtonCallback {

    private final OpinionFeedbackUI activity;
    private final TwoButtonDialog dialog;

    KeyBackConfirmListener(OpinionFeedbackUI opinionFeedbackUI, TwoButtonDialog twoButtonDialog) {
        activity = opinionFeedbackUI;
        dialog = twoButtonDialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        SoftKeyBoardUtil.hideKeyBoard(activity.feedbackEdit);
        activity.goBack();
        dialog.dismiss();
    }
}

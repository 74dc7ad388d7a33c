/*
 * Runs one second after feedback is submitted and finishes that flow. It closes the loading
 * dialog, shows a thank-you toast, hides the keyboard from the feedback field and leaves the
 * screen.
 */
package com.jalremex.bsbb.ui.user;

import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

class FeedbackSubmitTask implements Runnable {

    private final OpinionFeedbackUI activity;

    FeedbackSubmitTask(OpinionFeedbackUI feedbackUI){
        activity = feedbackUI;
    }

    @Override
    public void run() {
        LoadingDialogUtil.dismissLoading();
        AppToast.showToast("建议已经收到，您的关心是我们前进的动力！",false);
        SoftKeyBoardUtil.hideKeyBoard(activity.feedbackEdit);
        activity.goBack();
    }
}

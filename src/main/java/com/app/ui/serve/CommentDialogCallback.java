/*
 * Answers the dialog shown after a comment. Confirm opens the app market and then leaves the
 * comment screen; cancel only leaves it. Both reach that screen through callback.ui.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.datetime.MessageDialog;

class CommentDialogCallback implements MessageDialog.MessageCallback {
    final CommentCallback callback;

    CommentDialogCallback(CommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        WxHelper.openAppMarket(callback.ui);
        callback.ui.goBack();
    }

    @Override
    public void cancel() {
        callback.ui.goBack();
    }
}

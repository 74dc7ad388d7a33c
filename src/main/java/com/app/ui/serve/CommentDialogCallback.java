package com.app.ui.serve;

import com.jalremex.bsbb.util.WxHelper;
import com.jalremex.bsbb.widget.datetime.MessageDialog;

class CommentDialogCallback implements MessageDialog.MessageCallback {
    final CommentCallback dialog;

    CommentDialogCallback(CommentCallback dialog) {
        this.dialog = dialog;
    }

    /**
     * Both buttons close the comment screen. Confirm opens the app market first.
     */
    @Override
    public void onConfirm() {
        WxHelper.openAppMarket(dialog.ui);
        dialog.ui.goBack();
    }

    @Override
    public void cancel() {
        dialog.ui.goBack();
    }
}

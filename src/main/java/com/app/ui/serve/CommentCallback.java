/*
 * Reacts to a successful service comment: posts a "refresh" event on the default EventBus, shows a
 * toast, then opens a MessageDialog on the same screen, whose answer CommentDialogCallback
 * handles.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.datetime.MessageDialog;

import org.greenrobot.eventbus.EventBus;

class CommentCallback implements HttpCallback {
    final CommentUI ui;

    CommentCallback(CommentUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(Object data) {
        EventBus.getDefault().post("refresh");

        AppToast.showToast("服务评论成功", false);

        MessageDialog dialog = new MessageDialog(ui);
        dialog.setCallback(new CommentDialogCallback(this));
        dialog.show();
    }

    @Override
    public void onFailure(String msg) {

    }
}

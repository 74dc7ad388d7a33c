/*
 * Handles the reply to an announcement edit: on success it shows a toast and puts the notice
 * captured at construction into aboutTextView, while a failure changes nothing.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.AppToast;

class AnnouncementEditCallback implements HttpCallback {
    final PersonalDetailUI ui;
    final String notice;

    AnnouncementEditCallback(PersonalDetailUI ui, String notice) {
        this.ui = ui;
        this.notice = notice;
    }

    @Override
    public void onSuccess(Object result) {
        AppToast.showToast("公告编辑成功",false);
        ui.aboutTextView.setText(notice);
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}

/*
 * Handles the profile-edit reply for both nick and avatar changes. Success shows a toast and
 * failure does nothing; the held screen is never read.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.AppToast;

class NickSubmitCallback implements HttpCallback {

    private final UserCompileUI activity;

    NickSubmitCallback(UserCompileUI userCompileUI){
        activity = userCompileUI;
    }

    @Override
    public void onSuccess(Object o) {
        AppToast.showToast("资料编辑成功",false);
    }

    @Override
    public void onFailure(String failReason) {

    }
}

/*
 * Handles the avatar upload reply by storing the returned URL on the editing screen and showing it
 * in the avatar view. It then submits the whole profile, so the new avatar is saved together with
 * the current nick.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.model.bean.UploadBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.ImageLoader;

class AvatarUploadCallback implements HttpCallback<UploadBean> {

    private final UserCompileUI activity;

    AvatarUploadCallback(UserCompileUI userCompileUI){
        activity = userCompileUI;
    }

    @Override
    public void onSuccess(UploadBean uploadBean) {
        activity.avatarUrl = uploadBean.url;
        ImageLoader.loadCenterCropImage(activity,activity.avatarImage,activity.avatarUrl);
        // Runs after avatarUrl is set, because submitProfile reads that field.
        activity.submitProfile();
    }

    @Override
    public void onFailure(String failReason) {
    }

}

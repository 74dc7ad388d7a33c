/*
 * Adds one URL to PhotoUI.uploadedList for each successful upload. It calls submitImages as soon
 * as the list size equals expectedCount.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.model.bean.UploadBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class PhotoUploadCallback implements HttpCallback<UploadBean> {
    private final PhotoUI activity;

    PhotoUploadCallback(PhotoUI photoUI){
        activity = photoUI;
    }

    @Override
    public void onSuccess(UploadBean uploadBean) {
        activity.uploadedList.add(uploadBean.url);
        // The equality check fires once per batch; for example, with 3 images picked, the third
        // success submits them.
        if(activity.uploadedList.size() == activity.expectedCount){
            activity.submitImages(activity.uploadedList);
        }
    }

    @Override
    public void onFailure(String failReason) {
        // A failed upload is no longer waited for; the others are still submitted.
        activity.expectedCount--;
        // The non-empty check prevents a submit when every upload fails. With 2 picked and both
        // failing, expectedCount drops to 0 while uploadedList stays empty, so nothing is sent.
        if(!activity.uploadedList.isEmpty() && activity.uploadedList.size() == activity.expectedCount){
            activity.submitImages(activity.uploadedList);
        }
    }
}

/*
 * Runs after uploaded image URLs are saved to the profile. It appends them to the displayed list,
 * updates the empty placeholder and refreshes the grid.
 */
package com.jalremex.bsbb.ui.user;

import android.view.View;

import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.List;

class PhotoSubmitCallback implements HttpCallback {

    private final PhotoUI activity;
    private final List files;

    PhotoSubmitCallback(PhotoUI photoUI, List list){
        activity = photoUI;
        files = list;
    }

    @Override
    public void onSuccess(Object o) {
        // This is an identity check, which passes when the submitted list is the screen's own
        // uploadedList, as PhotoUploadCallback passes it to submitImages. Any other list is not
        // appended.
        if(files == activity.uploadedList){
            activity.imageList.addAll(activity.uploadedList);
        }
        if(activity.imageList.size()>0){
            activity.emptyView.setVisibility(View.GONE);
        }else{
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String failReason) {

    }
}

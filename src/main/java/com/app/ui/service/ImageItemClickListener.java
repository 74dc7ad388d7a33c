/*
 * Opens the photo viewer for the service's own pictures. It reads the image strings from the
 * activity's pictureAdapter at tap time and passes the tapped position as the start index.
 */
package com.app.ui.service;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TheUserServiceDetailsActivity activity;

    ImageItemClickListener(TheUserServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        List<String> imageList = activity.pictureAdapter.getData();
        // putStringArrayListExtra needs an ArrayList, so the adapter's List is copied into one.
        ArrayList<String> list = new ArrayList<>(imageList);
        activity.startActivity(new Intent(activity,PhotoActivity.class)
                .putStringArrayListExtra("imageList", list)
                .putExtra("index",i));
    }
}

/*
 * Opens the full-screen photo viewer for one evaluation's pictures. Tapping an item in that
 * evaluation's image grid starts PhotoActivity with the evaluation's image list and the tapped
 * position.
 */
package com.app.ui.service;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;

class EvaluationImageClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TheUserServiceDetailsActivity activity;
    final EvaluationListBean bean;

    EvaluationImageClickListener(TheUserServiceDetailsActivity activity, EvaluationListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The tapped adapter position is sent as "index", so the viewer opens on the image that
        // was tapped.
        activity.startActivity(new Intent(activity,PhotoActivity.class)
                .putStringArrayListExtra("imageList", (ArrayList<String>) bean.getImgList())
                .putExtra("index",i));
    }
}

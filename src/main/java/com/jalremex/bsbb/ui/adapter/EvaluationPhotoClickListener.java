/*
 * Opens PhotoActivity when a photo in an evaluation's grid is tapped. It passes the evaluation's
 * image list as "imageList" and the tapped position as "index", so the viewer can start on that
 * photo.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

class EvaluationPhotoClickListener implements BaseQuickAdapter.OnItemClickListener {
    final EvaluationAdapter adapter;

    final EvaluationListBean item;

    EvaluationPhotoClickListener(EvaluationAdapter evaluationAdapter, EvaluationListBean evaluationListBean) {
        this.adapter = evaluationAdapter;

        this.item = evaluationListBean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is cast because putStringArrayListExtra takes only an ArrayList of strings.
        view.getContext().startActivity(new Intent(view.getContext(), PhotoActivity.class)
                .putStringArrayListExtra("imageList", (ArrayList<String>) this.item.getImgList())
                .putExtra("index", position));
    }
}

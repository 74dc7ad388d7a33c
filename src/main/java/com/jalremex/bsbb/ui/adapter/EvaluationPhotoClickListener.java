package com.jalremex.bsbb.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.jalremex.bsbb.model.bean.EvaluationListBean;
import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;

import d.k.a.a.a.f;

class EvaluationPhotoClickListener implements f.b_2 {
    final EvaluationAdapter adapter;

    final EvaluationListBean item;

    EvaluationPhotoClickListener(EvaluationAdapter evaluationAdapter, EvaluationListBean evaluationListBean) {
        this.adapter = evaluationAdapter;

        this.item = evaluationListBean;
    }

    @Override
    public void a(f adapter, View view, int position) {
        this.adapter.w.startActivity(new Intent(this.adapter.w, PhotoActivity.class)
                .putStringArrayListExtra("imageList", (ArrayList<String>) this.item.getImgList())
                .putExtra("index", position));
    }
}

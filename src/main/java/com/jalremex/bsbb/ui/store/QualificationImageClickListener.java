/*
 * Opens PhotoActivity for a tapped qualification image, passing the bean's whole qualification
 * image list as imageList and the tapped position as index.
 */
package com.jalremex.bsbb.ui.store;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;

class QualificationImageClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreHomePageActivity activity;
    /**
     * The bean from the load that built the adapter; each reload builds a new adapter with a new
     * listener.
     */
    final StoreHomePageBean bean;

    QualificationImageClickListener(StoreHomePageActivity activity, StoreHomePageBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // The cast needs getQualificationImgList to return an ArrayList at runtime; any other List
        // type throws ClassCastException.
        activity.startActivity(new Intent(activity, PhotoActivity.class)
                .putStringArrayListExtra("imageList", (ArrayList<String>) bean.getQualificationImgList())
                .putExtra("index", position));
    }
}

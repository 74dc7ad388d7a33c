/*
 * Opens PhotoActivity for a tapped shop image, passing the bean's full image list as imageList and
 * the tapped position as index.
 */
package com.jalremex.bsbb.ui.store;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.hjq.dialog.bean.StoreHomePageBean;
import com.jalremex.bsbb.ui.photo.PhotoActivity;

import java.util.ArrayList;

class ShopImageClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreHomePageActivity activity;
    final StoreHomePageBean bean;

    ShopImageClickListener(StoreHomePageActivity activity, StoreHomePageBean bean) {
        this.activity = activity;

        this.bean = bean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // The cast needs getImgList to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        activity.startActivity(new Intent(activity, PhotoActivity.class)
                .putStringArrayListExtra("imageList", (ArrayList<String>) bean.getImgList())
                .putExtra("index", position));
    }
}

/*
 * Opens TheUserServiceDetailsActivity for a tapped service row, passing the row's id and userId as
 * extras.
 */
package com.jalremex.bsbb.ui.store;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.view.View;

import com.hjq.dialog.bean.TheUserServicelistBean;
import com.app.ui.service.TheUserServiceDetailsActivity;

class ServiceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreHomePageActivity activity;

    ServiceItemClickListener(StoreHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int i) {
        // The item is read from the activity's adapter field, not from the adapter argument; a
        // null item ends the click with no navigation.
        TheUserServicelistBean item = (TheUserServicelistBean) activity.adapter.getItem(i);
        if (item == null) {
            return;
        }
        activity.startActivity(new Intent(activity.getBaseActivity(), TheUserServiceDetailsActivity.class)
                .putExtra("id", item.getId())
                .putExtra("userId", item.getUserId()));
    }
}

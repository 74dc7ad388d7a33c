/*
 * Opens the details screen for a tapped row of the service list.
 */
package com.app.ui.service;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.bean.TheUserServicelistBean;

class ServiceListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TheUserServiceListActivity outer;

    ServiceListItemClickListener(TheUserServiceListActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read by position from the activity's own adapter, not from the adapter
        // argument. When getItem returns null, the tap is ignored.
        TheUserServicelistBean item = this.outer.adapter.getItem(position);
        if (item != null) {
            // The details screen gets the service id and the owner's user id as the extras "id"
            // and "userId".
            this.outer.startActivity(new Intent(this.outer, TheUserServiceDetailsActivity.class).putExtra("id", item.getId()).putExtra("userId", item.getUserId()));
        }
    }
}

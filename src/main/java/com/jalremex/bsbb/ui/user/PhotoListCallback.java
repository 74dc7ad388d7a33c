/*
 * Fills the photo wall from the shop page reply. It replaces the screen's image list, shows the
 * empty placeholder only when that list has no items and refreshes the grid.
 */
package com.jalremex.bsbb.ui.user;

import android.view.View;

import com.jalremex.bsbb.model.bean.UserShopBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class PhotoListCallback implements HttpCallback<UserShopBean> {
    private final PhotoUI activity;

    PhotoListCallback(PhotoUI photoUI){
        activity = photoUI;
    }

    @Override
    public void onSuccess(UserShopBean userShopBean) {
        // The adapter reads imageList through the activity field, so reassigning it here is enough
        // for notifyDataSetChanged to show the new list.
        activity.imageList = userShopBean.user.imgList;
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

/*
 * Handles the order button on a service row and does the same as a card tap: it opens the native
 * H5 page with a detail URL built from the item's id, using the holder's activity as context.
 */
package com.app.ui.serve;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.UserShopBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

class ItemOrderClickListener implements View.OnClickListener {
    final PersonalDetailCallback holder;
    final UserShopBean.ItemList item;

    ItemOrderClickListener(PersonalDetailCallback holder, UserShopBean.ItemList item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        WxHelper.openPageWithParam(holder.ui, holder.ui.getString(R.string.h5_native_page), "loadUrl", StringUtils.buildServerDetailUrl(holder.ui, item.id));
    }
}

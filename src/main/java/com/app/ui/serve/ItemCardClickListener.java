/*
 * Opens a service's detail page when its card is tapped, passing the native H5 page name from
 * resources and a detail URL built from the item's id to WxHelper.openPageWithParam under the key
 * loadUrl.
 */
package com.app.ui.serve;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.UserShopBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

class ItemCardClickListener implements View.OnClickListener {
    final PersonalDetailCallback holder;
    final UserShopBean.ItemList item;

    ItemCardClickListener(PersonalDetailCallback holder, UserShopBean.ItemList item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        WxHelper.openPageWithParam(holder.ui, holder.ui.getString(R.string.h5_native_page), "loadUrl", StringUtils.buildServerDetailUrl(holder.ui, item.id));
    }
}

/*
 * Handles a tap on a shop row: records the row's position on the owning ShopAdapter, then opens
 * the service detail page with a URL built from the item's id under the "loadUrl" key.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

class PositionClickListener implements View.OnClickListener {

    final ShopAdapter owner;
    final int position;
    final ServeItemBean.ServeItem item;

    PositionClickListener(ShopAdapter owner, int position, ServeItemBean.ServeItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Stored before navigation so the adapter holds the position of the last tapped row.
        owner.clickedPosition = position;
        WxHelper.openPageWithParam(owner.context,
                owner.context.getString(R.string.serve_detail_path),
                "loadUrl",
                StringUtils.buildServerDetailUrl(owner.context, item.id));
    }
}

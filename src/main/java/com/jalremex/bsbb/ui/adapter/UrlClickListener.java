package com.jalremex.bsbb.ui.adapter;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

/**
 * Opens the same detail page as PositionClickListener but leaves clickedPosition unchanged.
 * ShopAdapter uses it for the order button.
 */
class UrlClickListener implements View.OnClickListener {

    final ShopAdapter owner;
    final ServeItemBean.ServeItem item;

    UrlClickListener(ShopAdapter owner, ServeItemBean.ServeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        WxHelper.openPageWithParam(owner.context,
                owner.context.getString(R.string.serve_detail_path),
                "loadUrl",
                StringUtils.buildServerDetailUrl(owner.context, item.id));
    }
}

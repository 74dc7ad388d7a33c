/*
 * Opens the service detail page when a service item is tapped, passing as loadUrl a detail address
 * built from the item's id and the adapter's context. It holds the item captured at bind time, so
 * the tap acts on that item.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

class ServeItemClickListener implements View.OnClickListener {

    final ServeItemBean.ServeItem serveItem;
    final ServeAdapter adapter;

    ServeItemClickListener(ServeAdapter adapter, ServeItemBean.ServeItem serveItem) {
        this.adapter = adapter;
        this.serveItem = serveItem;
    }

    @Override
    public void onClick(View view) {
        WxHelper.openPageWithParam(adapter.context, adapter.context.getString(R.string.small_program_service_detail),
                "loadUrl", StringUtils.buildServerDetailUrl(adapter.context, serveItem.id));
    }
}

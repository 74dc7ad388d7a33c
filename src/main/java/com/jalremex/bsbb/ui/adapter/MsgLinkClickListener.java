package com.jalremex.bsbb.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalremex.bsbb.model.bean.SystemMsgBean;
import com.jalremex.bsbb.ui.order.TheOrderDetailsActivity;

import java.net.URLDecoder;

class MsgLinkClickListener implements View.OnClickListener {

    final SystemMsgAdapter owner;
    final SystemMsgBean.Msg msg;

    MsgLinkClickListener(SystemMsgAdapter owner, SystemMsgBean.Msg msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        // A message without an app URL does nothing when tapped.
        if (TextUtils.isEmpty(msg.getAppUrl()))
            return;
        // After decoding, everything following the first "id=" is taken as the order id. For
        // example, "detail?id=42" gives "42"; a URL without "id=" does nothing either.
        String url = URLDecoder.decode(msg.getAppUrl());
        if (url.indexOf("id=") < 0)
            return;
        owner.context.startActivity(new Intent(owner.context, TheOrderDetailsActivity.class)
                .putExtra("orderId", url.substring(url.indexOf("id=")+3, url.length())));
    }
}

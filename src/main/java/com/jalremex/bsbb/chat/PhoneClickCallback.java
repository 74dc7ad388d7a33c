/*
 * Callback that ChatActivity.reportPhoneClick hands to the OkGo POST, typed as a JsonCallback over
 * HttpResponse of ServePublishResultUIBean.
 */
package com.jalremex.bsbb.chat;

import com.hjq.dialog.bean.ServePublishResultUIBean;
import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.model.http.HttpResponse;

class PhoneClickCallback extends JsonCallback<HttpResponse<ServePublishResultUIBean>> {
    final ChatActivity activity;

    PhoneClickCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResponseResult(HttpResponse<ServePublishResultUIBean> response) {
    }
}

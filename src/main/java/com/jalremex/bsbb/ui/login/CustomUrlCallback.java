/*
 * Stores the url from the customer-service config reply in the cache under customUrl.
 * WxLoginUI.fetchCustomConfig sends this request right after a user id is cached, and a failure
 * leaves the cache unchanged.
 */
package com.jalremex.bsbb.ui.login;

import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.CustomBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class CustomUrlCallback implements HttpCallback<CustomBean> {
    final WxLoginUI wxLoginUi;

    CustomUrlCallback(WxLoginUI ui) {
        wxLoginUi = ui;
    }

    @Override
    public void onSuccess(CustomBean body) {
        CacheManager.getInstance(wxLoginUi).put("customUrl", body.url);
    }

    @Override
    public void onFailure(String msg) {}
}

/*
 * Shows the main screen's to-do order badge when a page check response reports pending orders, and
 * hides it otherwise.
 */
package com.jalremex.bsbb.ui;

import android.view.View;

import com.jalremex.bsbb.model.bean.PageCheckBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class TodoOrderBadgeCallback implements HttpCallback<PageCheckBean> {
    final MainActivity activity;

    TodoOrderBadgeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PageCheckBean pageCheckBean) {
        // Zero or negative counts hide it with GONE, freeing its layout space.
        if (pageCheckBean.todoOrderCount > 0) {
            activity.todoOrderBadge.setVisibility(View.VISIBLE);
        } else {
            activity.todoOrderBadge.setVisibility(View.GONE);
        }
    }

    /**
     * A failure leaves the badge unchanged.
     */
    @Override
    public void onFailure(String message) {

    }
}

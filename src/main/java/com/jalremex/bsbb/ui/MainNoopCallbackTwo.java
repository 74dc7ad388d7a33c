/*
 * HTTP callback for MainActivity requests whose result is not needed; both success and failure are
 * ignored.
 */
package com.jalremex.bsbb.ui;

import com.jalremex.bsbb.model.http.HttpCallback;

class MainNoopCallbackTwo implements HttpCallback {
    final MainActivity activity;

    MainNoopCallbackTwo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailure(String message) {

    }
}

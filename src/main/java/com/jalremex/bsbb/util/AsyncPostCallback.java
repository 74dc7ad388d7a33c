/*
 * Adapts an asynchronous OkGo string POST response to the update library's HttpManager.Callback:
 * on success the response body text is handed on unchanged.
 */
package com.jalremex.bsbb.util;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

//异步Post请求回调
class AsyncPostCallback extends StringCallback {

    private final OkGoUpdateHttpUtil httpUtil;
    private final HttpManager.Callback callback;

    AsyncPostCallback(OkGoUpdateHttpUtil httpUtil, HttpManager.Callback callback) {
        this.httpUtil = httpUtil;
        this.callback = callback;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Every failure produces the same fixed message, with no status code or exception details
        // from the response.
        callback.onError("异常");
    }

    @Override
    public void onSuccess(Response<String> response) {
        callback.onResponse(response.body());
    }

}

/*
 * Stand-in for OkGo 3.x (not served): what a request reports to. convertResponse runs on the
 * background thread that received the response; every other method runs on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Turns a successful HTTP response into the body; a thrown exception makes the request fail. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /** Network failure, an HTTP error status, or an exception from convertResponse. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}

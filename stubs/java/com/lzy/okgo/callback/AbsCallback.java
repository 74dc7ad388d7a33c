/*
 * Stand-in for OkGo 3.x (not served): a Callback whose hooks do nothing, so subclasses override
 * only what they need; convertResponse stays abstract.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    @Override
    public void onSuccess(Response<T> response) {
    }

    /** Logs the failure. */
    @Override
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        if (e != null) Log.w("OkGo", "request failed", e);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}

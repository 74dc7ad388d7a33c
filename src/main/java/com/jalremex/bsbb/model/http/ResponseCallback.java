/*
 * Retrofit callback for typed calls. On a response, HttpRequestManager.checkResponse decides: a
 * failure calls onFailure(null), and a success passes the body's data to onSuccess. On a transport
 * error it passes the exception text to onFailure, logs it, closes the loading dialog and toasts a
 * fixed network message.
 */
package com.jalremex.bsbb.model.http;

import android.content.Context;

import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback<T> implements Callback<HttpResponse<T>> {

    final HttpRequestManager responseHelper;
    final Context context;
    final HttpCallback<T> callback;

    ResponseCallback(final HttpRequestManager responseHelper, Context context, HttpCallback<T> callback) {
        this.responseHelper = responseHelper;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable e) {
        callback.onFailure(e.toString());
        Logger.getInstance().error(e.toString());
        LoadingDialogUtil.dismissLoading();
        AppToast.showToast("网络不佳，请稍后再试", false);
    }

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {

        if (responseHelper.checkResponse(context, response)) {
            callback.onFailure(null);
        } else {
            // checkResponse returned false, so the body is non-null here, but its data may still
            // be null when isSuccess was true.
            callback.onSuccess(response.body().getData());
        }
    }
}

/*
 * Retrofit callback for untyped HttpResponse calls. On a response it asks
 * HttpRequestManager.checkRawResponse, then calls onFailure(null) or onSuccess(null), so no data
 * is ever passed on. On a transport error it passes the exception text to onFailure, logs it,
 * closes the loading dialog and shows a fixed network-error toast.
 */
package com.jalremex.bsbb.model.http;

import android.content.Context;

import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RawResponseCallback implements Callback<HttpResponse> {

    final HttpRequestManager responseHelper;
    final Context context;
    /**
     * Held as a raw type, so the caller's HttpCallback<T> receives onSuccess(null) whatever T is.
     */
    final HttpCallback callback;

    RawResponseCallback(final HttpRequestManager responseHelper, Context context, HttpCallback callback) {
        this.responseHelper = responseHelper;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<HttpResponse> call, Throwable e) {
        callback.onFailure(e.toString());
        Logger.getInstance().error(e.toString());
        LoadingDialogUtil.dismissLoading();
        AppToast.showToast("网络不佳，请稍后再试", false);
    }

    @Override
    public void onResponse(Call<HttpResponse> call, Response<HttpResponse> response) {
        if (responseHelper.checkRawResponse(context, response)) {
            callback.onFailure(null);
        } else {
            callback.onSuccess(null);
        }
    }
}

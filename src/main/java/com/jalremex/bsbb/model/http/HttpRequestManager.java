/*
 * Runs Retrofit calls asynchronously and turns each response into an HttpCallback outcome. enqueue
 * gives a typed Call to ResponseCallback, and enqueueRaw gives an untyped Call to
 * RawResponseCallback. request, execute, submit, requestPlain and requestRaw only forward to those
 * two. When a response arrives, the callback asks checkResponse or checkRawResponse whether it
 * failed, and either one may open WxLoginUI or show a toast.
 */
package com.jalremex.bsbb.model.http;

import android.content.Context;
import android.content.Intent;

import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.util.UserAgentUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import retrofit2.Call;
import retrofit2.Response;

public class HttpRequestManager {
    private static HttpRequestManager instance = null;

    private HttpRequestManager() {
        super();
    }

    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }

        return instance;
    }

    public static String getUserAgent() {
        return UserAgentUtils.getUserAgent();
    }

    public <T> void enqueueRaw(Context context, Call<HttpResponse> call,
                               HttpCallback<T> callback) {
        call.enqueue(new RawResponseCallback(this, context, callback));
    }

    /**
     * Returns true for failure. Checks run in this order: a missing, non-2xx or bodiless response;
     * code 101, which opens WxLoginUI; a msg that isn't empty-or-zero, which is shown as a toast;
     * success with null data, which passes; otherwise isSuccess decides.
     */
    public boolean checkRawResponse(final Context context, final Response<HttpResponse> response) {
        LoadingDialogUtil.dismissLoading();
        if (response == null) return true;
        else if (!response.isSuccessful()) return true;
        else if (response.body() == null) return true;

        else if (response.body() != null && response.body().getCode() == 101) {
            final Intent intent = new Intent();
            intent.setClass(context, WxLoginUI.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        } else if (!StringUtils.isEmptyOrZero(response.body().getMsg())) {
            // Any such msg fails the call even when isSuccess is true, so a success body that
            // carries a message still ends in onFailure(null).
            AppToast.showToast(response.body().getMsg(), false);
            return true;
        } else if (response.body().getData() == null && response.body().isSuccess()) return false;
        return !response.body().isSuccess();
    }

    public <T> void enqueue(Context context, Call<HttpResponse<T>> call, HttpCallback<T> callback) {
        call.enqueue(new ResponseCallback<T>(this, context, callback));
    }

    public <T> void request(Context context, Call<HttpResponse<T>> call, HttpCallback<T> callback) {
        enqueue(context, call, callback);
    }

    public <T> void execute(Context context, Call<HttpResponse<T>> call, HttpCallback<T> callback) {
        enqueue(context, call, callback);
    }

    public <T> void submit(Context context, Call<HttpResponse> call, HttpCallback<T> callback) {
        enqueueRaw(context, call, callback);
    }

    public <T> void requestPlain(Context context, Call<HttpResponse> call, HttpCallback<T> callback) {
        enqueueRaw(context, call, callback);
    }

    public <T> void requestRaw(Context context, Call<HttpResponse> call, HttpCallback<T> callback) {
        enqueueRaw(context, call, callback);
    }

    /**
     * Runs the same steps as checkRawResponse except the last: non-null data passes whatever
     * isSuccess says, so only null data with isSuccess false fails.
     */
    public <T> boolean checkResponse(final Context context,
                                     final Response<HttpResponse<T>> response) {
        // Runs before any check, so the loading dialog closes on every response, including one
        // routed to login.
        LoadingDialogUtil.dismissLoading();
        if (response == null) return true;
        else if (!response.isSuccessful()) return true;
        else if (response.body() == null) return true;

        else if (response.body() != null && response.body().getCode() == 101) {
            final Intent intent = new Intent();
            intent.setClass(context, WxLoginUI.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        } else if (!StringUtils.isEmptyOrZero(response.body().getMsg())) {
            AppToast.showToast(response.body().getMsg(), false);
            return true;
        } else if (response.body().getData() == null && response.body().isSuccess()) return false;
        else if (response.body().getData() != null) return false;
        return true;
    }

}

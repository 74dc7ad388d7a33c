/*
 * OkGo callback that parses the response body into the subclass's type argument and shows and
 * hides the optional view's loading state around the request. When the body is an HttpResponse, it
 * is checked first. Code 101 opens the WeChat login screen, and a msg that
 * StringUtils.isEmptyOrZero does not treat as empty is shown as a toast; either case stops there.
 * Otherwise handleBody, onSucceed and onResponseResult run in that order. Request errors are
 * logged and a generic toast is shown.
 */
package com.jalremex.bsbb.callback;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.ui.login.WxLoginUI;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.view.BaseView;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo 请求回调：把返回的 JSON 解析为泛型类型，按 HttpRequestManager 的规则处理返回码。
 * code 101 重新登录；msg 不为空时提示并算作失败；否则交给子类的 handleBody / onSucceed /
 * onResponseResult。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private final BaseView view;

    public JsonCallback() {
        this(null);
    }

    public JsonCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the concrete class's direct generic superclass. Subclasses must therefore
        // extend JsonCallback directly with a concrete argument, e.g.
        // JsonCallback<HttpResponse<Foo>>; otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (view != null) view.showLoading();
    }

    @Override
    public void onFinish() {
        if (view != null) view.hideLoading();
    }

    @Override
    public void onSuccess(Response<T> response) {
        T body = response.body();
        if (body instanceof HttpResponse) {
            HttpResponse<?> result = (HttpResponse<?>) body;
            if (result.getCode() == 101) {
                Intent intent = new Intent(App.getInstance(), WxLoginUI.class);
                // NEW_TASK is required because the screen is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
                return;
            }
            if (!StringUtils.isEmptyOrZero(result.getMsg())) {
                // Uses the view's toast when a view was given, otherwise the app-wide toast.
                if (view != null) view.showToast(result.getMsg());
                else AppToast.showToast(result.getMsg(), false);
                return;
            }
        }
        handleBody(body);
        onSucceed(body);
        onResponseResult(body);
    }

    @Override
    public void onError(Response<T> response) {
        Logger.getInstance().error(String.valueOf(response.getException()));
        AppToast.showToast("网络不佳，请稍后再试", false);
    }

    protected void handleBody(T body) {
    }

    protected void onSucceed(T body) {
    }

    protected void onResponseResult(T body) {
    }
}

/*
 * OkHttp interceptor that rewrites each outgoing request's headers before passing it on. It
 * replaces User-Agent with the value given at construction, adds bsb-tk holding the cached
 * "user_token" (or an empty string when there is none), and adds bsb-app-id 1. The token is read
 * on every request, so a newly saved token applies to the next call.
 */
package com.jalremex.bsbb.model.http;

import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private final String userAgent;

    public TokenInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String user_token = CacheManager.getInstance(App.getInstance()).getString("user_token");
        // removeHeader comes first so User-Agent is sent once. addHeader appends, so a bsb-tk
        // already on the request would stay alongside the new one.
        Request.Builder builder = originalRequest.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", userAgent)
                .addHeader("bsb-tk", StringUtils.isEmptyString(user_token) ? "" : user_token)
                .addHeader("bsb-app-id", "1");
        Request request = builder.build();
        return chain.proceed(request);
    }
}

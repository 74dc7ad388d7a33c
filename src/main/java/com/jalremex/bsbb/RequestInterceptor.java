/*
 * An OkHttp interceptor that passes each request on to the chain unchanged and returns the chain's
 * response.
 */
package com.jalremex.bsbb;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求拦截：请求原样发出
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

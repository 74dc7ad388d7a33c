/*
 * Creates the HttpApi proxy from RetrofitClient on the first getHttpAPI call, then reuses it.
 */
package com.jalremex.bsbb.model.http;

public enum ApiFactory {
    INSTANCE;
    private static HttpApi httpApis;
    public static HttpApi getHttpAPI() {
        if (httpApis == null) {
            httpApis = RetrofitClient.INSTANCE.getRetrofit().create(HttpApi.class);
        }
        return httpApis;
    }
}

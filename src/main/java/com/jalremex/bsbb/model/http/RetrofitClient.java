/*
 * Builds the app's only Retrofit from OKHttpFactory's client and ApiHost.baseUrl, and uses
 * BASE_URL when that is empty. The String converter is registered before Gson, so String-typed
 * responses are read as plain text.
 */
package com.jalremex.bsbb.model.http;

import com.jalremex.bsbb.util.StringUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum RetrofitClient implements ApiHost {
    INSTANCE;
    /**
     * Must stay above retrofit, because field initializers run in order and moving it below would
     * make the builder read it while it is still null.
     */
    public String baseUrl = ApiHost.baseUrl;
    private final Retrofit retrofit = new Retrofit.Builder()
            .client(OKHttpFactory.INSTANCE.getOkHttpClient())
            .baseUrl(StringUtils.isEmptyString(baseUrl) ? BASE_URL : baseUrl)
            .addConverterFactory(StringResponseConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public Retrofit getRetrofit() {
        return retrofit;
    }
}

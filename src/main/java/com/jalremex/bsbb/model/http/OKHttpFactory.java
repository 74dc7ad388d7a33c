/*
 * Builds, once in the enum constructor, the OkHttpClient that RetrofitClient uses. Requests pass
 * through logging, RequestInterceptor and TokenInterceptor in that order. The client uses a
 * 10,485,760-byte cache in the app cache directory, bypasses any proxy, and times out after 20 s
 * on connect or read. TLS goes through a new SSLContext built with AppTrustManager, and
 * AppHostnameVerifier checks hosts.
 */
package com.jalremex.bsbb.model.http;

import com.jalremex.bsbb.RequestInterceptor;
import com.jalremex.bsbb.app.App;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public enum OKHttpFactory {
    INSTANCE;

    private OkHttpClient okHttpClient = null;

    OKHttpFactory() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // 缓存
        Cache cache = new Cache(App.getInstance().getCacheDir(), 10 * 1024 * 1024);

        final AppTrustManager trustManager = new AppTrustManager(this);
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Interceptors run in the order they are added, so TokenInterceptor sees the request
            // after RequestInterceptor has handled it.
            builder.addInterceptor(logging);
            builder.addInterceptor(new RequestInterceptor());
            builder.addInterceptor(new TokenInterceptor(HttpRequestManager.getUserAgent()));
            builder.cache(cache);
            builder.proxy(Proxy.NO_PROXY);
            // 配置证书
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            builder.retryOnConnectionFailure(true);

            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.hostnameVerifier(new AppHostnameVerifier(this));

            okHttpClient = builder.build();

        } catch (Exception e) {
            // If TLS setup throws, only the stack trace is printed and okHttpClient stays null, so
            // getOkHttpClient then returns null.
            e.printStackTrace();
        }
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


}

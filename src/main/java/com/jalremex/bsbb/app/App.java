/*
 * Application entry point that stores itself as a static instance in onCreate and then sets up the
 * SDKs. In order, it registers with the WeChat SDK, points OkGo at the OkHttp client from
 * OKHttpFactory, and initializes the IM UI kit and toasts. getInstance returns null until onCreate
 * has run, so static callers such as JsonCallback depend on that order. The icon typeface is
 * loaded on first request and reused afterwards.
 */
package com.jalremex.bsbb.app;

import android.app.Application;
import android.graphics.Typeface;

import com.hjq.toast.ToastUtils;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.OKHttpFactory;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class App extends Application {
    /**
     * 微信开放平台应用 id
     */
    public static final String WX_APP_ID = "wx_bsbb_buyer";
    /**
     * 腾讯云 IM 应用 id
     */
    public static final int IM_APP_ID = 1400000000;

    private static App instance;

    /**
     * Debug builds write the token cookies for app.service.example as well as h5.service.example
     * (WxHelper.syncCookies).
     */
    public boolean debugMode;

    private IWXAPI wxApi;
    private Typeface iconTypeface;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK setup, so getInstance is non-null from here on.
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // OkGo 的请求与 Retrofit 共用同一个客户端，带上 token 等请求头
        OkGo.getInstance().init(this).setOkHttpClient(OKHttpFactory.INSTANCE.getOkHttpClient());
        TUIKit.init(this, IM_APP_ID);
        ToastUtils.init(this);
    }

    /**
     * 本地缓存
     */
    public CacheManager getComponent() {
        // Each call goes through CacheManager.getInstance, which hands back one shared manager per
        // application context.
        return CacheManager.getInstance(this);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 图标字体 assets/iconfont.ttf
     */
    public Typeface getIconTypeface() {
        // Not synchronized; the font is created on the first call and the cached value is returned
        // after that.
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        }
        return iconTypeface;
    }
}

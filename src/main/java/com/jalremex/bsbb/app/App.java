package com.jalremex.bsbb.app;

import android.app.Application;

import com.jalremex.bsbb.component.CacheManager;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 本地缓存
     */
    public CacheManager getComponent() {
        return CacheManager.getInstance(this);
    }
}

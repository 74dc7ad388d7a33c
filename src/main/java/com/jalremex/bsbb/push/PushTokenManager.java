/*
 * Holds the device push token and registers it with the Tencent IM SDK as an offline push token.
 * uploadToken is the entry point: it stops if an upload already succeeded or no token is set. If
 * no IM user is logged in, it first logs in through TUIKit and lets TokenLoginCallback continue
 * the chain; otherwise it registers the token directly. registerOfflineToken chooses a
 * brand-specific id, and OfflineTokenCallback sets tokenUploaded once registration succeeds.
 */
package com.jalremex.bsbb.push;

import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.util.StringUtils;

public class PushTokenManager {
    private String token;
    private boolean imLoggedIn = false;
    /**
     * Package-private so that OfflineTokenCallback can set it. No code resets it from true, so
     * after one success every later uploadToken call returns at once, even for a new token.
     */
    boolean tokenUploaded = false;

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance runs, thread-safely and
     * without a lock.
     */
    private static class InstanceHolder {
        private static final PushTokenManager INSTANCE = new PushTokenManager();
    }


    public String getToken() {
        return token;
    }

    public void uploadToken() {
        if (tokenUploaded) {
            return;
        }
        String pushtoken = PushTokenManager.getInstance().getToken();
        // A null or empty token ends the call here, without any contact with the IM SDK.
        if (TextUtils.isEmpty(pushtoken)) {
            tokenUploaded = false;
            return;
        }
        String loginUser = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(loginUser)) {
            //如果imsdk未登录那么就登录imsdk，同时上传推送token
            loginIm(CacheManager.getInstance(App.getInstance()).getString("user_im_sign"), pushtoken);
        } else {
            registerOfflineToken(pushtoken);
        }

    }

    /**
     * Each supported phone brand maps to its own fixed id. On any other brand nothing is
     * registered and tokenUploaded stays false, so a later uploadToken call tries again.
     */
    void registerOfflineToken(String token) {
        TIMOfflinePushToken param = null;
        if (IMFunc.isBrandXiaoMi()) {
            param = new TIMOfflinePushToken(6396L, token);
        } else if (IMFunc.isBrandHuawei()) {
            param = new TIMOfflinePushToken(6398L, token);
        } else if (IMFunc.isBrandMeizu()) {
            param = new TIMOfflinePushToken(6402L, token);
        } else if (IMFunc.isBrandOppo()) {
            param = new TIMOfflinePushToken(6399L, token);
        } else if (IMFunc.isBrandVivo()) {
            param = new TIMOfflinePushToken(5224L, token);
        } else {
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(param, new OfflineTokenCallback(this));
    }


    public static PushTokenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setImLoggedIn(boolean imLoggedIn) {
        this.imLoggedIn = imLoggedIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private void loginIm(String signature, String pushToken) {
        // The login callback keeps the push token, so registration can follow once the login
        // succeeds.
        TUIKit.login(StringUtils.getUserId(), signature, new TokenLoginCallback(this, pushToken));
    }
}
